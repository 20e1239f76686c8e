/*
 * Runs the mod inside StandInGame as a scripted walkthrough and prints a numbered line for each
 * step. It loads the mod class, builds a one-block floor, places a mannequin, drives its editor
 * with clicks at panel-relative points, and saves. It then equips a helmet, renders the block
 * entity and breaks the block. Every helper reads the static game field, so main must set it
 * before any helper runs. The steps depend on their order: clickEditor and labels need the editor
 * open, and the server block entity read for step 7 is read again in step 8.
 */
package example;

import com.beltalio.carliesmannequins.CarliesMannequins;
import com.beltalio.carliesmannequins.block.MannequinBlock;
import com.beltalio.carliesmannequins.block.entity.MannequinBlockEntity;
import com.beltalio.carliesmannequins.client.skin.SkinLookup;
import com.beltalio.carliesmannequins.registry.ModItems;
import com.beltalio.carliesmannequins.screen.MannequinScreen;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import standin.StandInGame;

/**
 * Loads the mod in the stand-in game as Forge would, then has one player use a mannequin once,
 * printing what the mod did at each step.
 */
public class MannequinExample {
    /**
     * Set once at the start of main and shared by both helpers, which is why they take no game
     * argument.
     */
    private static StandInGame game;

    /** Clicks at a point given relative to the editor's panel, as the player would. */
    private static void clickEditor(double x, double y, boolean shift) {
        // The cast assumes the mannequin editor is the open screen; any other screen throws
        // ClassCastException. Adding getGuiLeft and getGuiTop keeps the coordinates tied to the
        // panel wherever it sits in the window.
        MannequinScreen screen = (MannequinScreen) game.minecraft.screen;
        if (shift) {
            game.shiftClick(screen.getGuiLeft() + x, screen.getGuiTop() + y);
        } else {
            game.click(screen.getGuiLeft() + x, screen.getGuiTop() + y);
        }
    }

    private static List<String> labels() {
        // Each call renders a fresh frame, so the list reflects the screen after the latest click
        // or keystroke.
        return game.renderScreen().m_280091_().texts.stream().map(text -> text.text()).toList();
    }

    public static void main(String[] args) {
        // Starting with the mod class constructs it and fills the registers, so the ModItems
        // lookups below resolve.
        game = StandInGame.start(CarliesMannequins.class);
        System.out.println("1. Forge loaded the mod: item " + ModItems.MANNEQUIN.getId() + " places block "
                + ((BlockItem) ModItems.MANNEQUIN.get()).getBlock() + "; the handbook stacks to " + ModItems.MANNEQUIN_HANDBOOK.get().getMaxStackSize());

        BlockPos floor = new BlockPos(0, 0, 0);
        // lower is the cell the mannequin's lower half takes when placed on the floor's top face;
        // the same call on lower gives the upper half's cell, which steps 2, 3 and 10 use.
        BlockPos lower = floor.m_7494_();
        // The stone gives placeAgainst a solid face to place on.
        game.serverLevel.m_7731_(floor, Blocks.STONE.m_49966_(), 3);
        // Standing three blocks from the floor keeps the player within the eight-block range the
        // save accepts.
        game.moveTo(0.5, 1, 3.5, 180);
        game.give(0, new ItemStack(ModItems.MANNEQUIN.get()));
        game.placeAgainst(floor, Direction.UP);
        System.out.println("2. Placed a mannequin: lower half " + game.clientLevel.m_8055_(lower)
                + ", upper half " + game.clientLevel.m_8055_(lower.m_7494_()).m_61143_(MannequinBlock.HALF));

        // Right-clicking the upper half opens the same editor that step 8 opens from the lower
        // half.
        game.useBlock(lower.m_7494_());
        System.out.println("3. Right-clicked it: the screen is " + game.minecraft.screen.getClass().getSimpleName()
                + " with " + labels());

        game.type("Steve");
        System.out.println("4. Typed \"Steve\": the preview's profile is " + SkinLookup.get("Steve"));

        // The button toggles, so it is clicked only when it reads OFF; a blind click would turn an
        // already shown tag off.
        if (labels().contains("Name Tag: OFF")) {
            clickEditor(77, 162, false);
        }
        System.out.println("5. Name tag: " + (labels().contains("Name Tag: ON") ? "on" : "off"));

        // 77,201 opens the pose page, which starts at the standing pose, and each click at 180,201
        // steps to the next pose; the pose reached after eight steps depends on the order of the
        // pose list.
        clickEditor(77, 201, false);
        for (int i = 0; i < 8; i++) {
            clickEditor(180, 201, false);
        }
        GuiGraphics posePage = game.renderScreen();
        System.out.println("6. Chose a pose with Next: the label shows "
                + posePage.blits.stream().map(blit -> blit.texture().getPath()).filter(path -> path.contains("pose_names")).toList());

        // 31,251 returns to the main page, where 120,241 saves; the save also closes the editor,
        // as step 7 prints.
        clickEditor(31, 251, false);
        clickEditor(120, 241, false);
        // Reading the server level's block entity shows that the save reached the server and did
        // not only change the client's copy.
        MannequinBlockEntity mannequin = (MannequinBlockEntity) game.serverLevel.m_7702_(lower);
        System.out.println("7. Saved: the server's mannequin is named " + mannequin.getPlayerName() + ", pose "
                + mannequin.getPose() + ", name tag " + mannequin.isShowingNameTag() + "; the screen is closed: "
                + (game.minecraft.screen == null));

        game.give(1, new ItemStack(Items.IRON_HELMET));
        // The save closed the editor, so it is opened again before the equipment page is chosen at
        // 167,201.
        game.useBlock(lower);
        clickEditor(167, 201, false);
        // The shift-click moves the helmet from the player's slot; the mannequin puts it in its
        // head slot, as the print shows.
        clickEditor(69, 290, true);
        System.out.println("8. Shift-clicked a helmet onto it on the Equipment page: head slot holds "
                + mannequin.getEquipmentItem(MannequinBlockEntity.SLOT_HELMET) + ", sounds played " + game.serverLevel.sounds);
        game.press(256, 0);

        game.renderBlockEntity(lower);
        // As in the drawing tests, the first frame can start a profile lookup for the saved name,
        // so only the second frame is printed.
        MultiBufferSource.BufferSource frame = game.renderBlockEntity(lower);
        System.out.println("9. Rendered it: drawn with " + frame.buffers.keySet() + ", pose "
                + ((MannequinBlockEntity) game.clientLevel.m_7702_(lower)).getPose() + ", text "
                + frame.texts.stream().map(text -> text.text() + " at y " + text.at().y).toList());

        // Breaking the upper half removes the lower half too; the print checks whether the lower
        // half's removal asked for its own drop.
        game.breakBlock(lower.m_7494_());
        System.out.println("10. Broke the upper half: both halves are air: "
                + game.serverLevel.m_8055_(lower).m_60713_(Blocks.AIR) + "; dropped "
                + game.serverLevel.drops.stream().map(Level.Dropped::stack).toList()
                + "; the lower half went with the upper, its own drop asked for: " + game.serverLevel.destroyed.get(0).drops());
    }
}
