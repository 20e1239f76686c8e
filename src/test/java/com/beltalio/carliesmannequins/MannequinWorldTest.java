/*
 * Exercises the mannequin as a two-block object in the world, using Worlds' setup: the player
 * stands at z 3.5 looking north at the origin. The tests cover placement facing the player,
 * refused placements, breaking from the upper half, opening the editor from the upper half, saving
 * and loading data, and the item-handler capability. Block states are read from the client level
 * while settings are changed on the server copy, so each test also checks that server-side changes
 * reach the client.
 */
package com.beltalio.carliesmannequins;

import static com.beltalio.carliesmannequins.Worlds.FLOOR;
import static com.beltalio.carliesmannequins.Worlds.LOWER;
import static com.beltalio.carliesmannequins.Worlds.UPPER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltalio.carliesmannequins.block.MannequinBlock;
import com.beltalio.carliesmannequins.block.entity.MannequinBlockEntity;
import com.beltalio.carliesmannequins.client.pose.MannequinPose;
import com.beltalio.carliesmannequins.menu.MannequinMenu;
import com.beltalio.carliesmannequins.registry.ModItems;
import com.beltalio.carliesmannequins.screen.MannequinScreen;
import com.beltalio.carliesmannequins.skin.SkinSource;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import standin.StandInGame;

class MannequinWorldTest {

    /**
     * The player is south of the block looking north, so both halves face SOUTH, toward them. The
     * upper state differs from the lower only in HALF, and only the lower half gets a block
     * entity.
     */
    @Test
    void placingSetsBothHalvesFacingThePlayer() {
        StandInGame game = Worlds.withMannequin();
        BlockState lower = game.clientLevel.m_8055_(LOWER);
        BlockState upper = game.clientLevel.m_8055_(UPPER);
        assertEquals(DoubleBlockHalf.LOWER, lower.m_61143_(MannequinBlock.HALF));
        assertEquals(Direction.SOUTH, lower.m_61143_(MannequinBlock.FACING));
        assertEquals(lower.m_61124_(MannequinBlock.HALF, DoubleBlockHalf.UPPER), upper);
        assertInstanceOf(MannequinBlockEntity.class, game.clientLevel.m_7702_(LOWER));
        assertNull(game.serverLevel.m_7702_(UPPER));
    }

    /**
     * Two refusals are tested. First, stone already at UPPER leaves no room for the top half.
     * Second, the stone is placed two below m_151558_, so the upper half would sit on the top
     * layer the test name refers to. Both attempts fail, place nothing, and leave the single
     * mannequin in hand.
     */
    @Test
    void placementIsRefusedUnderABlockOrOnTheTopLayer() {
        StandInGame game = Worlds.game();
        game.serverLevel.m_7731_(UPPER, Blocks.STONE.m_49966_(), 3);
        game.give(0, new ItemStack(ModItems.MANNEQUIN.get()));
        assertEquals(InteractionResult.FAIL, game.placeAgainst(FLOOR, Direction.UP));
        assertTrue(game.serverLevel.m_8055_(LOWER).m_60713_(Blocks.AIR));

        BlockPos top = new BlockPos(0, game.serverLevel.m_151558_() - 2, 0);
        game.serverLevel.m_7731_(top, Blocks.STONE.m_49966_(), 3);
        assertEquals(InteractionResult.FAIL, game.placeAgainst(top, Direction.UP));
        assertTrue(game.serverLevel.m_8055_(top.m_7494_()).m_60713_(Blocks.AIR));
        assertEquals(1, game.player.m_21205_().m_41613_());
    }

    /**
     * Runs once in survival and once in creative. Either way both halves go, and only LOWER is
     * recorded as destroyed, with its second field true only outside creative. Exactly two drops
     * are recorded, the helmet first, both at the centre of the lower block, 0.5, 1.5, 0.5, so the
     * equipment drops once and not once per half.
     */
    @Test
    void breakingTheUpperHalfRemovesBothAndDropsTheEquipmentOnce() {
        for (boolean creative : new boolean[]{false, true}) {
            StandInGame game = Worlds.withMannequin();
            Worlds.server(game).getEquipment().setStackInSlot(0, new ItemStack(Items.IRON_HELMET));
            Worlds.server(game).getEquipment().setStackInSlot(4, new ItemStack(Items.IRON_SWORD));
            game.setCreative(creative);
            game.breakBlock(UPPER);

            assertTrue(game.clientLevel.m_8055_(LOWER).m_60713_(Blocks.AIR));
            assertTrue(game.clientLevel.m_8055_(UPPER).m_60713_(Blocks.AIR));
            assertEquals(List.of(new Level.Destroyed(LOWER, !creative)), game.serverLevel.destroyed);
            assertEquals(2, game.serverLevel.drops.size());
            for (Level.Dropped drop : game.serverLevel.drops) {
                assertEquals(List.of(0.5, 1.5, 0.5), List.of(drop.x(), drop.y(), drop.z()));
            }
            assertTrue(game.serverLevel.drops.get(0).stack().m_150930_(Items.IRON_HELMET));
        }
    }

    /**
     * The settings are changed on the server copy before the editor opens, so the rendered labels
     * show they reached the client menu. Both menus report LOWER although UPPER was used, and the
     * client menu has 15 slots. The click at 40, 190 is expected to draw the waving pose's image.
     */
    @Test
    void usingTheUpperHalfOpensTheEditorOnTheLowerHalf() {
        StandInGame game = Worlds.withMannequin();
        MannequinBlockEntity saved = Worlds.server(game);
        saved.useUsernameSkin("Steve");
        saved.setShowNameTag(false);
        saved.setPose(MannequinPose.WAVING);

        assertEquals(InteractionResult.SUCCESS, game.useBlock(UPPER));
        MannequinMenu serverMenu = (MannequinMenu) game.serverPlayer.containerMenu;
        MannequinMenu clientMenu = (MannequinMenu) game.player.containerMenu;
        assertEquals(LOWER, serverMenu.getBlockPos());
        assertEquals(LOWER, clientMenu.getBlockPos());
        assertEquals(15, clientMenu.f_38839_.size());
        MannequinScreen screen = assertInstanceOf(MannequinScreen.class, game.minecraft.screen);

        List<String> texts = game.renderScreen().m_280091_().texts.stream().map(t -> t.text()).toList();
        assertTrue(texts.containsAll(List.of("Steve", "Name Tag: OFF", "Pedestal: ON", "Posing", "Equipment", "Save")), texts.toString());
        game.click(screen.getGuiLeft() + 40, screen.getGuiTop() + 190);
        assertTrue(game.renderScreen().blits.stream().anyMatch(b -> b.texture().getPath().endsWith("pose_names/waving.png")));

        // At z 9.6 the player is about 9.1 blocks from the lower block's centre. One tick there
        // closes the screen on the client and the menu on the server.
        game.moveTo(0.5, 1, 9.6, 180);
        game.tick();
        assertNull(game.minecraft.screen);
        assertNull(game.serverPlayer.containerMenu);
    }

    /**
     * Round-trips the data by feeding the output of m_187482_ into m_142466_ on a second block
     * entity at the same position. setCustomSkin switches the source to CUSTOM_TEXTURE while the
     * name Alex is kept, and the name tag, left unchanged, loads as shown.
     */
    @Test
    void savedDataLoadsIntoAFreshBlockEntity() {
        StandInGame game = Worlds.withMannequin();
        MannequinBlockEntity changed = Worlds.server(game);
        changed.useUsernameSkin("Alex");
        changed.setCustomSkin("dGV4dHVyZQ==");
        changed.setShowPedestal(false);
        changed.setShowCape(true);
        changed.setPose(MannequinPose.MEDITATING);
        changed.getEquipment().setStackInSlot(3, new ItemStack(Items.IRON_BOOTS));

        MannequinBlockEntity loaded = new MannequinBlockEntity(LOWER, changed.m_58900_());
        loaded.m_142466_(changed.m_187482_());
        assertEquals("Alex", loaded.getPlayerName());
        assertEquals(SkinSource.CUSTOM_TEXTURE, loaded.getSkinSource());
        assertEquals("dGV4dHVyZQ==", loaded.getCustomTextureValue());
        assertFalse(loaded.isShowingPedestal());
        assertTrue(loaded.isShowingNameTag());
        assertTrue(loaded.isShowingCape());
        assertEquals(MannequinPose.MEDITATING, loaded.getPose());
        assertTrue(loaded.getEquipmentItem(3).m_150930_(Items.IRON_BOOTS));

        // An empty tag gives the bare defaults. Pedestal and name tag come out off here, although
        // a freshly placed mannequin shows both.
        MannequinBlockEntity bare = new MannequinBlockEntity(LOWER, changed.m_58900_());
        bare.m_142466_(new CompoundTag());
        assertEquals("", bare.getPlayerName());
        assertEquals(SkinSource.USERNAME, bare.getSkinSource());
        assertFalse(bare.isShowingPedestal());
        assertFalse(bare.isShowingNameTag());
        assertFalse(bare.isShowingCape());
        assertEquals(MannequinPose.STANDING, bare.getPose());
    }

    /**
     * The same handler object is returned for a side and for null. Inserting five pumpkins into
     * slot 0 keeps one and hands back four, because each equipment slot holds a single item.
     * invalidateCaps hides the handler until reviveCaps restores it.
     */
    @Test
    void automationReachesTheOneItemSlotsUntilTheCapabilityIsInvalidated() {
        MannequinBlockEntity mannequin = Worlds.server(Worlds.withMannequin());
        assertSame(mannequin.getEquipment(), mannequin.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).resolve().get());
        IItemHandler handler = mannequin.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().get();
        assertEquals(4, handler.insertItem(0, new ItemStack(Items.CARVED_PUMPKIN, 5), false).m_41613_());
        assertEquals(1, mannequin.getEquipmentItem(0).m_41613_());
        mannequin.invalidateCaps();
        assertFalse(mannequin.getCapability(ForgeCapabilities.ITEM_HANDLER, null).isPresent());
        mannequin.reviveCaps();
        assertTrue(mannequin.getCapability(ForgeCapabilities.ITEM_HANDLER, null).isPresent());
    }
}
