/*
 * Drives the mannequin editor through StandInGame as a player would: it types, clicks at
 * panel-relative points, drags, uses the clipboard and presses keys. It checks what the preview
 * draws, what the save sends to the server and what is synced back to the client. TEXTURE_VALUE is
 * also shared with EditorRulesTest. Known panel points recur across tests: 77,201 opens the pose
 * page, 211,251 opens a page with the preview, 31,251 returns to the main page and 120,241 saves.
 */
package com.beltalio.carliesmannequins;

import static com.beltalio.carliesmannequins.Worlds.LOWER;
import static com.beltalio.carliesmannequins.Worlds.UPPER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltalio.carliesmannequins.block.MannequinBlock;
import com.beltalio.carliesmannequins.block.entity.MannequinBlockEntity;
import com.beltalio.carliesmannequins.client.player.MannequinRenderers;
import com.beltalio.carliesmannequins.client.pose.MannequinPose;
import com.beltalio.carliesmannequins.client.skin.SkinLookup;
import com.beltalio.carliesmannequins.screen.MannequinScreen;
import com.beltalio.carliesmannequins.skin.SkinSource;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import standin.StandInGame;

class EditorScreenTest {
    static final String HASH = "1a2b3c4d5e6f";
    /**
     * This is a base64 JSON value with an http SKIN url ending in HASH, so the editor is expected
     * to draw it as skins/ plus HASH.
     */
    static final String TEXTURE_VALUE = Base64.getEncoder().encodeToString(
            ("{\"textures\":{\"SKIN\":{\"url\":\"http://textures.minecraft.net/texture/" + HASH + "\"}}}").getBytes(StandardCharsets.UTF_8));

    /** Opens the editor on a placed mannequin. */
    static StandInGame editor() {
        StandInGame game = Worlds.withMannequin();
        game.useBlock(LOWER);
        return game;
    }

    /** Clicks at a point given relative to the editor's panel. */
    static void at(StandInGame game, double x, double y) {
        MannequinScreen screen = (MannequinScreen) game.minecraft.screen;
        game.click(screen.getGuiLeft() + x, screen.getGuiTop() + y);
    }

    static List<String> texts(StandInGame game) {
        return game.renderScreen().m_280091_().texts.stream().map(t -> t.text()).toList();
    }

    /** The textures the preview's figure was drawn with in a frame of the open screen. */
    static List<ResourceLocation> previewTextures(StandInGame game) {
        // The list is empty when the current page does not draw the preview.
        return game.renderScreen().m_280091_().buffers.keySet().stream().map(RenderType::texture).toList();
    }

    @Test
    void appearanceChangesAreSavedToTheServerAndSynced() {
        StandInGame game = Worlds.withMannequin();
        for (BlockPos pos : List.of(LOWER, UPPER)) {
            BlockState state = game.serverLevel.m_8055_(pos);
            // Both halves are set to HAS_SKIN false first, so the save can be seen setting it true
            // on both.
            game.serverLevel.m_7731_(pos, state.m_61124_(MannequinBlock.HAS_SKIN, false), 3);
        }
        game.useBlock(LOWER);
        game.type("Steve");
        UUID steve = UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8));
        // The lookup with a lower-case name returns the profile whose id comes from "Steve", so
        // the lookup key ignores case.
        assertEquals(steve, SkinLookup.get("steve").getId());
        at(game, 211, 251);
        assertEquals(List.of(DefaultPlayerSkin.m_118627_(steve)), previewTextures(game));
        at(game, 31, 251);

        at(game, 77, 162);
        at(game, 167, 162);
        // Each toggle was ON and one click turned it OFF.
        assertTrue(texts(game).containsAll(List.of("Steve", "Name Tag: OFF", "Pedestal: OFF")));
        at(game, 120, 241);

        assertNull(game.minecraft.screen);
        // The save closes the client screen and also clears the server player's open menu.
        assertNull(game.serverPlayer.containerMenu);
        MannequinBlockEntity synced = Worlds.client(game);
        assertEquals("Steve", synced.getPlayerName());
        assertEquals(SkinSource.USERNAME, synced.getSkinSource());
        assertFalse(synced.isShowingNameTag());
        assertFalse(synced.isShowingPedestal());
        // Both halves get the new block state properties, not just the half that was clicked.
        for (BlockPos pos : List.of(LOWER, UPPER)) {
            assertFalse(game.clientLevel.m_8055_(pos).m_61143_(MannequinBlock.SHOW_PEDESTAL));
            assertTrue(game.clientLevel.m_8055_(pos).m_61143_(MannequinBlock.HAS_SKIN));
        }
    }

    @Test
    void aSaveFromFartherThanEightBlocksChangesNothing() {
        StandInGame game = editor();
        game.type("Steve");
        // At z 9.6 the player is more than eight blocks from the mannequin, so the server ignores
        // the save and the name stays empty.
        game.moveTo(0.5, 1, 9.6, 180);
        at(game, 120, 241);
        assertEquals("", Worlds.server(game).getPlayerName());
    }

    @Test
    void aPastedCustomSkinIsPreviewedSavedAndReplacedByANameTypedLater() {
        StandInGame game = editor();
        at(game, 211, 251);
        ResourceLocation placeholder = new ResourceLocation("carliesmannequins", "textures/entity/mannequin_placeholder.png");
        for (String refused : List.of("not a skin", "")) {
            // Each refused text goes into the box at 120,175 after ten key presses and is applied
            // at 122,212; the preview must stay on the placeholder.
            at(game, 120, 175);
            for (int i = 0; i < 10; i++) {
                game.press(259, 0);
            }
            game.type(refused);
            at(game, 122, 212);
            assertEquals(List.of(placeholder), previewTextures(game));
        }

        // The clipboard holds the give-command form; after the key press the preview shows skins/
        // plus HASH, so the parser's value reached the box.
        game.minecraft.clipboard = "/give @p player_head{SkullOwner:{Properties:{textures:[{Value:\"" + TEXTURE_VALUE + "\"}]}}}";
        at(game, 120, 175);
        game.press(86, 2);
        at(game, 122, 212);
        assertEquals(List.of(new ResourceLocation("skins/" + HASH)), previewTextures(game));
        at(game, 31, 251);
        at(game, 120, 241);
        assertEquals(SkinSource.CUSTOM_TEXTURE, Worlds.server(game).getSkinSource());
        assertEquals(TEXTURE_VALUE, Worlds.server(game).getCustomTextureValue());

        game.useBlock(LOWER);
        game.type("Alex");
        at(game, 120, 241);
        // Saving a typed name later switches the source back to USERNAME and clears the stored
        // custom value.
        assertEquals(SkinSource.USERNAME, Worlds.server(game).getSkinSource());
        assertEquals("Alex", Worlds.server(game).getPlayerName());
        assertEquals("", Worlds.server(game).getCustomTextureValue());
    }

    @Test
    void aNameLookupThatAnswersAfterACustomSkinWasAppliedLeavesTheCustomPreview() {
        StandInGame game = editor();
        // Lookup answers collect in this list instead of arriving at once; the finally block
        // restores null so the deferral does not leak into other tests.
        SkullBlockEntity.waiting = new ArrayList<>();
        try {
            game.type("Herobrine");
            game.minecraft.clipboard = TEXTURE_VALUE;
            at(game, 211, 251);
            at(game, 120, 175);
            game.press(86, 2);
            at(game, 122, 212);
            // The name's answer arrives only after the custom skin was applied, and the preview
            // must keep the custom skin.
            SkullBlockEntity.waiting.forEach(Runnable::run);
        } finally {
            SkullBlockEntity.waiting = null;
        }
        assertEquals(List.of(new ResourceLocation("skins/" + HASH)), previewTextures(game));
    }

    @Test
    void posesStepAndWrapAndAreSaved() {
        StandInGame game = editor();
        at(game, 77, 201);
        assertTrue(game.renderScreen().blits.stream().anyMatch(b -> b.texture().getPath().endsWith("/standing.png")));
        // From standing, 62,201 steps to running; the pose also reaches the default renderer's
        // model, not only the label image.
        at(game, 62, 201);
        assertTrue(game.renderScreen().blits.stream().anyMatch(b -> b.texture().getPath().endsWith("/running.png")));
        assertEquals(MannequinPose.RUNNING, MannequinRenderers.getDefaultRenderer().getMannequinModel().getMannequinPose());
        // Two steps forward from running reach the T pose, which the save then stores on the
        // server.
        at(game, 180, 201);
        at(game, 180, 201);
        assertTrue(game.renderScreen().blits.stream().anyMatch(b -> b.texture().getPath().endsWith("/t-pose.png")));
        assertEquals(MannequinPose.TPOSE, MannequinRenderers.getDefaultRenderer().getMannequinModel().getMannequinPose());
        at(game, 31, 251);
        at(game, 120, 241);
        assertEquals(MannequinPose.TPOSE, Worlds.server(game).getPose());
    }

    /** The yaw, in degrees, at which the preview drew the figure's body. */
    static double bodyYaw(StandInGame game) {
        VertexConsumer.Part body = game.renderScreen().m_280091_().buffers.values().iterator().next().parts.stream()
                .filter(part -> part.name().equals("body")).findFirst().orElseThrow();
        Vector3f side = body.pose().transformDirection(new Vector3f(1, 0, 0));
        // The yaw comes from where the body's x axis points: atan2(-z, x) in degrees.
        return Math.toDegrees(Math.atan2(-side.z, side.x));
    }

    @Test
    void draggingOverThePreviewTurnsItAndOtherClicksReachTheScreen() {
        StandInGame game = editor();
        at(game, 77, 201);
        // The pose page draws the figure at 35 degrees; the 20-pixel drag below adds 30, giving
        // 65.
        assertEquals(35.0, bodyYaw(game), 1e-3);
        MannequinScreen screen = (MannequinScreen) game.minecraft.screen;
        game.drag(screen.getGuiLeft() + 121, screen.getGuiTop() + 150, screen.getGuiLeft() + 141, screen.getGuiTop() + 150);
        assertEquals(65.0, bodyYaw(game), 1e-3);
        at(game, 31, 251);
        // A click outside the preview after the drag still reaches the screen's buttons, so the
        // main page with its Posing label shows.
        assertTrue(texts(game).contains("Posing"));
    }

    @Test
    void theInventoryKeyTypesIntoAFocusedBoxAndOtherwiseCloses() {
        StandInGame game = editor();
        // With the name box focused, the inventory key's letter is typed as text.
        game.type("e");
        assertTrue(texts(game).contains("e"));
        at(game, 77, 201);
        // After focus moves to the pose page, the same key closes the editor, and the client's
        // menu is cleared as well.
        game.press(game.minecraft.f_91066_.f_92092_.getKey(), 0);
        assertNull(game.minecraft.screen);
        assertNull(game.player.containerMenu);
    }
}
