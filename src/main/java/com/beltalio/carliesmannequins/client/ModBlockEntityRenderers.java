/*
 * Binds the mannequin block entity type to MannequinRenderer, whose constructor reference serves
 * as the factory the game calls with a renderer context.
 */
package com.beltalio.carliesmannequins.client;

import com.beltalio.carliesmannequins.client.renderer.MannequinRenderer;
import com.beltalio.carliesmannequins.registry.ModBlockEntities;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;

public class ModBlockEntityRenderers {
    public static void register() {
        BlockEntityRenderers.m_173590_(ModBlockEntities.MANNEQUIN.get(), MannequinRenderer::new);
    }
}
