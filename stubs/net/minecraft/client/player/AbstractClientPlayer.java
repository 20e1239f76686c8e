// Stand-in for Minecraft's AbstractClientPlayer (1.20.1): a player as the client draws it, with its skin and cape.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    public ResourceLocation m_108560_() {
        return Minecraft.m_91087_().m_91109_().m_240306_(getGameProfile());
    }

    public boolean m_108555_() {
        // Always false; the game checks the cape.
        return false;
    }

    public ResourceLocation m_108561_() {
        return null;
    }
}
