/*
 * Checks that starting the game with the mod class registers the mod's content. The mannequin
 * block and its item share the id carliesmannequins:mannequin, the handbook stacks to one, the
 * block-entity type accepts the block's default state, and the menu type exists. It also checks
 * the client wiring: the network channel carries the name-saving packet, and the menu type has a
 * screen. The block-entity type has a renderer and the mannequin renderers report they are
 * initialized, so both registration and client setup must run inside StandInGame.start.
 */
package com.beltalio.carliesmannequins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltalio.carliesmannequins.client.player.MannequinRenderers;
import com.beltalio.carliesmannequins.network.ModMessages;
import com.beltalio.carliesmannequins.network.SaveMannequinNamePacket;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.StandInGame;

class ModLoadingTest {

    @Test
    void loadingTheModFillsTheGameWithItsContent() {
        StandInGame.start(CarliesMannequins.class);

        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("carliesmannequins", "mannequin"));
        assertNotNull(block);
        Item mannequin = ForgeRegistries.ITEMS.getValue(new ResourceLocation("carliesmannequins", "mannequin"));
        // The cast assumes the item under the block's id is a BlockItem, and getBlock must return
        // that very block instance.
        assertSame(block, ((BlockItem) mannequin).getBlock());
        Item handbook = ForgeRegistries.ITEMS.getValue(new ResourceLocation("carliesmannequins", "mannequin_handbook"));
        assertEquals(1, handbook.getMaxStackSize());

        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation("carliesmannequins", "mannequin"));
        assertTrue(type.isValid(block.m_49966_()));
        var menuType = ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("carliesmannequins", "mannequin_menu"));
        assertNotNull(menuType);

        assertTrue(ModMessages.INSTANCE.carries(SaveMannequinNamePacket.class));
        assertTrue(MenuScreens.hasScreen(menuType));
        assertNotNull(BlockEntityRenderers.get(type));
        assertTrue(MannequinRenderers.isInitialized());
    }
}
