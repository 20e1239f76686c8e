/*
 * Gives client code one static call that replaces whatever screen is open with a new handbook
 * screen; the class is client-only and cannot be instantiated.
 */
package com.beltalio.carliesmannequins.client;

import com.beltalio.carliesmannequins.client.screen.MannequinHandbookScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only entry points for opening the in-world handbook.
 */
@OnlyIn(Dist.CLIENT)
public final class HandbookClientHooks {
    private HandbookClientHooks() { }

    public static void openHandbook() {
        Minecraft.m_91087_().m_91152_(new MannequinHandbookScreen());
    }
}
