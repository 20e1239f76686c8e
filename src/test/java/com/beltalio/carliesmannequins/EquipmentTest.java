/*
 * Drives the mannequin editor through a StandInGame. editorWith places a mannequin, puts items
 * into hotbar slots starting at 0, and uses the lower block to open the editor. at and shiftAt
 * click at offsets from the screen's top-left corner. The tests then check the equipment on both
 * the server and the client block entity, how the menu routes quick moves, that an item is refused
 * in the wrong slot, and how many equip sounds the server level recorded.
 */
package com.beltalio.carliesmannequins;

import static com.beltalio.carliesmannequins.EditorScreenTest.at;
import static com.beltalio.carliesmannequins.Worlds.LOWER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltalio.carliesmannequins.block.entity.MannequinBlockEntity;
import com.beltalio.carliesmannequins.menu.MannequinMenu;
import com.beltalio.carliesmannequins.screen.MannequinScreen;

import java.util.Collections;
import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import standin.StandInGame;

class EquipmentTest {

    /**
     * Item i goes to hotbar slot i, so the argument order decides where each item starts. The
     * items are given before the block is used, so they are already in the hotbar when the editor
     * opens.
     */
    static StandInGame editorWith(Item... hotbar) {
        StandInGame game = Worlds.withMannequin();
        for (int i = 0; i < hotbar.length; i++) {
            game.give(i, new ItemStack(hotbar[i]));
        }
        game.useBlock(LOWER);
        return game;
    }

    /**
     * Offsets are added to the screen's gui left and top, so the same x, y hits the same widget
     * wherever the screen is laid out. The cast assumes the editor screen is the one open.
     */
    static void shiftAt(StandInGame game, double x, double y) {
        MannequinScreen screen = (MannequinScreen) game.minecraft.screen;
        game.shiftClick(screen.getGuiLeft() + x, screen.getGuiTop() + y);
    }

    static int equipSounds(StandInGame game) {
        // Counts every occurrence of this one sound event the server level has recorded since the
        // game started, so the number only grows over a test.
        return Collections.frequency(game.serverLevel.sounds, SoundEvents.f_11675_);
    }

    @Test
    void aPlayerDressesTheMannequinOnTheEquipmentPage() {
        StandInGame game = editorWith(Items.IRON_HELMET, Items.IRON_SWORD, Items.SHIELD);
        // The hotbar sits at y 290, with slots 20 pixels apart from x 49. A click there before the
        // equipment page is opened is expected to pick nothing up.
        at(game, 49, 290);
        assertTrue(game.player.containerMenu.getCarried().m_41619_());

        // Opens the equipment page, picks up the helmet from hotbar slot 0 and drops it on the
        // helmet slot at 59, 93. It then shift-clicks hotbar slots 1 and 2, the sword and the
        // shield, into their own slots.
        at(game, 167, 201);
        at(game, 49, 290);
        at(game, 59, 93);
        shiftAt(game, 69, 290);
        shiftAt(game, 89, 290);

        MannequinBlockEntity server = Worlds.server(game);
        MannequinBlockEntity client = Worlds.client(game);
        // Both copies are checked because what the server holds must also reach the client block
        // entity. Index 0 holds the helmet, 4 the sword and 5 the shield.
        for (MannequinBlockEntity copy : List.of(server, client)) {
            assertTrue(copy.getEquipmentItem(0).m_150930_(Items.IRON_HELMET));
            assertTrue(copy.getEquipmentItem(4).m_150930_(Items.IRON_SWORD));
            assertTrue(copy.getEquipmentItem(5).m_150930_(Items.SHIELD));
        }
        // Three new items placed give three sounds.
        assertEquals(3, equipSounds(game));

        // Shift-clicking the helmet back sends it to hotbar slot 0. Taking an item off adds no
        // equip sound, so the count stays at 3.
        shiftAt(game, 59, 93);
        assertTrue(client.getEquipmentItem(0).m_41619_());
        assertTrue(game.player.getInventory().getItem(0).m_150930_(Items.IRON_HELMET));
        assertEquals(3, equipSounds(game));

        // After the click at 121, 230 the editor shows "Cape: ON". The two further clicks are
        // expected to leave the server copy showing the cape.
        at(game, 121, 230);
        assertTrue(EditorScreenTest.texts(game).contains("Cape: ON"));
        at(game, 31, 251);
        at(game, 120, 241);
        assertTrue(server.isShowingCape());
    }

    @Test
    void shiftClicksMoveAnItemOnlyIntoItsOwnSlotAndBackToTheHotbar() {
        // The menu puts the equipment slots at 0 to 5 and the hotbar from 6 on. So the two helmets
        // are menu slots 6 and 7, and the sword in hotbar slot 8 is menu slot 14.
        StandInGame game = editorWith(Items.IRON_HELMET, Items.IRON_HELMET);
        game.give(8, new ItemStack(Items.IRON_SWORD));
        MannequinMenu menu = (MannequinMenu) game.serverPlayer.containerMenu;
        Player player = game.serverPlayer;

        // A quick move returns the stack it moved. The first helmet lands only in equipment slot 0
        // and the sword only in 4, and slots 1, 2, 3 and 5 stay untouched.
        assertTrue(menu.m_7648_(player, 6).m_150930_(Items.IRON_HELMET));
        assertTrue(menu.f_38839_.get(0).m_7993_().m_150930_(Items.IRON_HELMET));
        assertTrue(menu.m_7648_(player, 14).m_150930_(Items.IRON_SWORD));
        assertTrue(menu.f_38839_.get(4).m_7993_().m_150930_(Items.IRON_SWORD));
        for (int slot : new int[]{1, 2, 3, 5}) {
            assertTrue(menu.f_38839_.get(slot).m_7993_().m_41619_());
        }

        // With slot 0 already taken, the second helmet has nowhere of its own to go, so the move
        // yields nothing and the helmet stays in menu slot 7.
        assertTrue(menu.m_7648_(player, 7).m_41619_());
        assertTrue(menu.f_38839_.get(7).m_7993_().m_150930_(Items.IRON_HELMET));

        // Quick-moving equipment slot 0 sends the helmet back to the hotbar, into menu slot 6,
        // which the first helmet left free.
        assertTrue(menu.m_7648_(player, 0).m_150930_(Items.IRON_HELMET));
        assertTrue(menu.f_38839_.get(0).m_7993_().m_41619_());
        assertTrue(menu.f_38839_.get(6).m_7993_().m_150930_(Items.IRON_HELMET));
    }

    @Test
    void bootsAreRefusedInTheHelmetSlot() {
        // Boots dropped on the helmet slot at 59, 93 stay on the cursor. Dropped at 59, 192 they
        // land in equipment slot 3, which the client copy also shows.
        StandInGame game = editorWith(Items.IRON_BOOTS);
        at(game, 167, 201);
        at(game, 49, 290);
        at(game, 59, 93);
        assertTrue(Worlds.server(game).getEquipmentItem(0).m_41619_());
        assertTrue(game.player.containerMenu.getCarried().m_150930_(Items.IRON_BOOTS));
        at(game, 59, 192);
        assertTrue(Worlds.client(game).getEquipmentItem(3).m_150930_(Items.IRON_BOOTS));
    }

    @Test
    void theEquipSoundPlaysOnlyForANewItem() {
        StandInGame game = Worlds.withMannequin();
        MannequinBlockEntity mannequin = Worlds.server(game);
        // Setting an equal item a second time plays no sound, so two helmets count 1. A different
        // item, the pumpkin, counts 2, and emptying the slot adds nothing.
        mannequin.getEquipment().setStackInSlot(0, new ItemStack(Items.IRON_HELMET));
        mannequin.getEquipment().setStackInSlot(0, new ItemStack(Items.IRON_HELMET));
        assertEquals(1, equipSounds(game));
        mannequin.getEquipment().setStackInSlot(0, new ItemStack(Items.CARVED_PUMPKIN));
        mannequin.getEquipment().setStackInSlot(0, ItemStack.f_41583_);
        assertEquals(2, equipSounds(game));

        mannequin.getEquipment().setStackInSlot(1, new ItemStack(Items.IRON_CHESTPLATE));
        // Writes the block entity's data and loads it back into the same object. Setting an equal
        // chestplate afterwards must still not count as new, so the total stays at 3.
        mannequin.m_142466_(mannequin.m_187482_());
        mannequin.getEquipment().setStackInSlot(1, new ItemStack(Items.IRON_CHESTPLATE));
        assertEquals(3, equipSounds(game));
    }
}
