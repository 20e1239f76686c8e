/*
 * Tests how the mannequin, its editor preview and the handbook are drawn, using what StandInGame's
 * buffer sources and GuiGraphics record. The recorded data covers render types and their textures,
 * named model parts with rotations, widths and poses, item placements, and the position of the
 * name text. The helpers build base64 texture values and pick buffers or textures by render type
 * name. Several tests render twice: the first frame starts a name's profile lookup and the second
 * draws its result. One test clears the slim renderer by reflection and restores it in a finally
 * block, so later tests still find the renderers ready.
 */
package com.beltalio.carliesmannequins;

import static com.beltalio.carliesmannequins.Worlds.LOWER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltalio.carliesmannequins.block.entity.MannequinBlockEntity;
import com.beltalio.carliesmannequins.client.player.MannequinPlayerRenderer;
import com.beltalio.carliesmannequins.client.player.MannequinRenderers;
import com.beltalio.carliesmannequins.client.pose.MannequinPose;
import com.beltalio.carliesmannequins.client.pose.PoseHelper;
import com.beltalio.carliesmannequins.client.preview.PreviewState;
import com.beltalio.carliesmannequins.client.renderer.MannequinRenderer;
import com.beltalio.carliesmannequins.client.screen.MannequinHandbookScreen;
import com.beltalio.carliesmannequins.client.skin.SkinLookup;
import com.beltalio.carliesmannequins.client.skin.SkinProfileFactory;
import com.beltalio.carliesmannequins.registry.ModItems;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.inventory.PageButton;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import standin.StandInGame;

class DrawingTest {
    /**
     * The texture drawn whenever a mannequin or preview has no profile.
     */
    static final ResourceLocation PLACEHOLDER = new ResourceLocation("carliesmannequins", "textures/entity/mannequin_placeholder.png");

    /** A texture value with a skin, slim or not, and a cape when a cape hash is given. */
    static String textureValue(String skinHash, boolean slim, String capeHash) {
        // For example, textureValue("caped", false, "capehash") gives a SKIN url ending in /caped
        // and a CAPE url ending in /capehash, which the tests expect drawn as skins/caped and
        // capes/capehash. With slim true, the SKIN entry also gets model slim metadata.
        String json = "{\"textures\":{\"SKIN\":{\"url\":\"https://textures.minecraft.net/texture/" + skinHash + "\""
                + (slim ? ",\"metadata\":{\"model\":\"slim\"}" : "") + "}"
                + (capeHash == null ? "" : ",\"CAPE\":{\"url\":\"https://textures.minecraft.net/texture/" + capeHash + "\"}") + "}}";
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    static List<RenderType> types(MultiBufferSource.BufferSource frame) {
        // The tests take get(0) as the figure's own render type, which relies on the figure's
        // buffer being the first key in the set's iteration order.
        return List.copyOf(frame.buffers.keySet());
    }

    static VertexConsumer.Part part(VertexConsumer consumer, String name) {
        // orElseThrow fails the test when no part of that name was drawn into the consumer.
        return consumer.parts.stream().filter(part -> part.name().equals(name)).findFirst().orElseThrow();
    }

    static ResourceLocation texture(MultiBufferSource.BufferSource frame, String type) {
        // Returns the texture of the first render type with this name, or null when none was used;
        // the cape tests rely on that null to mean no cape was drawn.
        return frame.buffers.keySet().stream().filter(t -> t.name().equals(type)).map(RenderType::texture).findFirst().orElse(null);
    }

    static VertexConsumer buffer(MultiBufferSource.BufferSource frame, String type) {
        return frame.buffers.entrySet().stream().filter(e -> e.getKey().name().equals(type)).map(Map.Entry::getValue)
                .findFirst().orElse(null);
    }

    @Test
    void theMannequinIsDrawnAsAPlayerInTheWorld() {
        StandInGame game = Worlds.withMannequin();
        MannequinBlockEntity mannequin = Worlds.server(game);
        MultiBufferSource.BufferSource frame = game.renderBlockEntity(LOWER);
        // A freshly placed mannequin has no name, so it draws the placeholder and no name text.
        assertEquals(PLACEHOLDER, types(frame).get(0).texture());
        assertTrue(frame.texts.isEmpty());

        mannequin.useUsernameSkin("Notch");
        // This first frame only starts the lookup for the name; contains confirms the answer is
        // cached before the second frame draws with it.
        game.renderBlockEntity(LOWER);
        assertTrue(SkinLookup.contains("Notch"));
        frame = game.renderBlockEntity(LOWER);
        // Offline profiles take their id from the bytes of "OfflinePlayer:" plus the name, and the
        // default skin is chosen from that id.
        UUID notch = UUID.nameUUIDFromBytes("OfflinePlayer:Notch".getBytes(StandardCharsets.UTF_8));
        assertEquals(DefaultPlayerSkin.m_118627_(notch), types(frame).get(0).texture());
        assertEquals("Notch", frame.texts.get(0).text());
        // The name tag is drawn 3.2 blocks up.
        assertEquals(3.2f, frame.texts.get(0).at().y, 1e-4);

        mannequin.setCustomSkin(textureValue("wideskin", false, null));
        mannequin.setPose(MannequinPose.RELAXED_SITTING);
        mannequin.getEquipment().setStackInSlot(3, new ItemStack(Items.IRON_BOOTS));
        mannequin.getEquipment().setStackInSlot(0, new ItemStack(Items.CARVED_PUMPKIN));
        mannequin.getEquipment().setStackInSlot(4, new ItemStack(Items.IRON_SWORD));
        mannequin.setShowNameTag(false);
        // One frame checks the custom skin, the sitting pose, boots, a head item, a held item and
        // a hidden tag together.
        frame = game.renderBlockEntity(LOWER);
        assertEquals(new ResourceLocation("skins/wideskin"), types(frame).get(0).texture());
        VertexConsumer.Part body = part(frame.buffers.get(types(frame).get(0)), "body");
        assertEquals(-0.47f, body.xRot(), 1e-6);
        Vector3f origin = body.pose().transformPosition(new Vector3f());
        assertEquals(0.5f, origin.x, 1e-4);
        // This evaluates to 1 - 0.65 + 1.501 - 0.0625 = 1.7885, with x at the block centre 0.5 and
        // z at 0.5 - 0.3125 = 0.1875.
        assertEquals(1 - 10.4f / 16 + 1.501f - 1 / 16f, origin.y, 1e-4);
        assertEquals(0.5f - 5 / 16f, origin.z, 1e-4);
        assertEquals(new ResourceLocation("textures/models/armor/iron_layer_1.png"), texture(frame, "armor_cutout_no_cull"));
        // The boots in slot 3 are drawn as armour on the two legs only, using the iron layer_1
        // texture.
        assertEquals(List.of("right_leg", "left_leg"), buffer(frame, "armor_cutout_no_cull").parts.stream().map(VertexConsumer.Part::name).toList());
        // The slot 0 item is drawn at the head and the slot 4 item in the right hand, in that draw
        // order.
        assertEquals(List.of("right_hand", "head"), frame.items.stream().map(MultiBufferSource.BufferSource.Item::where).toList());
        // With setShowNameTag(false), no text is drawn even though the mannequin has a name.
        assertTrue(frame.texts.isEmpty());
    }

    @Test
    void theMannequinTurnsToItsFacing() {
        StandInGame game = Worlds.game();
        game.moveTo(3.5, 1, 0.5, 90);
        game.give(0, new ItemStack(ModItems.MANNEQUIN.get()));
        game.placeAgainst(Worlds.FLOOR, Direction.UP);
        VertexConsumer.Part body = part(game.renderBlockEntity(LOWER).buffers.values().iterator().next(), "body");
        Vector3f side = body.pose().transformDirection(new Vector3f(1, 0, 0));
        // The yaw of the body's side axis is atan2(-z, x); placing while facing 90 must turn the
        // body to 90 degrees.
        assertEquals(90.0, Math.toDegrees(Math.atan2(-side.z, side.x)), 1e-3);
    }

    @Test
    void theCapeShowsOnlyForAProfileWithOneAndGivesWayToAnElytra() {
        StandInGame game = Worlds.withMannequin();
        MannequinBlockEntity mannequin = Worlds.server(game);
        mannequin.setShowCape(true);
        // Turning the cape on draws nothing on entity_solid while the profile holds no cape url.
        assertNull(texture(game.renderBlockEntity(LOWER), "entity_solid"));

        mannequin.setCustomSkin(textureValue("caped", false, "capehash"));
        assertEquals(new ResourceLocation("capes/capehash"), texture(game.renderBlockEntity(LOWER), "entity_solid"));

        // The slot 1 item is drawn as two wings; with the cape shown, the wings take the cape
        // texture and the cape itself is no longer drawn.
        mannequin.getEquipment().setStackInSlot(1, new ItemStack(Items.f_42741_));
        MultiBufferSource.BufferSource frame = game.renderBlockEntity(LOWER);
        assertNull(texture(frame, "entity_solid"));
        assertEquals(new ResourceLocation("capes/capehash"), texture(frame, "armor_cutout_no_cull"));
        assertEquals(List.of("left_wing", "right_wing"), buffer(frame, "armor_cutout_no_cull").parts.stream().map(VertexConsumer.Part::name).toList());

        mannequin.setShowCape(false);
        // With the cape hidden, the wings fall back to the elytra texture.
        assertEquals(new ResourceLocation("textures/entity/elytra.png"), texture(game.renderBlockEntity(LOWER), "armor_cutout_no_cull"));
    }

    @Test
    void slimArmsFollowTheSkinsMetadataOrElseTheId() {
        StandInGame game = Worlds.withMannequin();
        MannequinBlockEntity mannequin = Worlds.server(game);
        for (boolean slim : new boolean[]{true, false}) {
            mannequin.setCustomSkin(textureValue("skin" + slim, slim, null));
            MultiBufferSource.BufferSource frame = game.renderBlockEntity(LOWER);
            assertEquals(new ResourceLocation("skins/skin" + slim), types(frame).get(0).texture());
            // Arm width reads 3 for slim metadata and 4 for wide.
            assertEquals(slim ? 3 : 4, part(buffer(frame, "entity_cutout_no_cull"), "right_arm").width());
        }
        // By the stand-in's id rule, Alex3's id gives the slim default skin and Alex4's the wide one.
        for (String name : List.of("Alex3", "Alex4")) {
            mannequin.useUsernameSkin(name);
            game.renderBlockEntity(LOWER);
            MultiBufferSource.BufferSource frame = game.renderBlockEntity(LOWER);
            UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
            assertEquals(DefaultPlayerSkin.m_118627_(id), types(frame).get(0).texture());
            assertEquals(name.equals("Alex3") ? 3 : 4, part(buffer(frame, "entity_cutout_no_cull"), "right_arm").width(), name);
        }
    }

    @Test
    void thePreviewDrawsTheDraftOnTheFigurePagesOnly() {
        StandInGame game = EquipmentTest.editorWith(Items.IRON_HELMET);
        // On the page the editor opens to, the preview draws into no buffer at all.
        assertTrue(game.renderScreen().m_280091_().buffers.isEmpty());
        EditorScreenTest.at(game, 167, 201);
        // After the helmet moves in from the hotbar on the equipment page, the preview draws the
        // placeholder first and then the helmet's iron armour texture.
        EquipmentTest.shiftAt(game, 49, 290);
        GuiGraphics frame = game.renderScreen();
        assertEquals(List.of(PLACEHOLDER, new ResourceLocation("textures/models/armor/iron_layer_1.png")),
                types(frame.m_280091_()).stream().map(RenderType::texture).toList());
        // The pose-name label belongs to the pose page, so it must be absent here.
        assertFalse(frame.blits.stream().anyMatch(b -> b.texture().getPath().contains("pose_names")));
    }

    @Test
    void theBarePlayerRendererDrawsAProfileOrThePlaceholder() {
        StandInGame game = Worlds.withMannequin();
        game.renderBlockEntity(LOWER);
        MannequinPlayerRenderer bare = MannequinRenderer.getSharedPlayerRenderer();
        PreviewState draft = new PreviewState();
        draft.setPose(MannequinPose.TPOSE);
        GuiGraphics graphics = new GuiGraphics();
        // renderPreview draws a draft with no profile using the placeholder texture; the T pose
        // sets the right arm's z rotation to pi/2.
        bare.renderPreview(graphics, draft);
        VertexConsumer drawn = graphics.m_280091_().buffers.get(RenderType.m_110473_(PLACEHOLDER));
        assertEquals((float) (Math.PI / 2), part(drawn, "right_arm").zRot(), 1e-6);

        GameProfile steve = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8)), "Steve");
        MultiBufferSource.BufferSource world = new MultiBufferSource.BufferSource();
        PoseStack poseStack = new PoseStack();
        // Given a profile directly, renderPlayer needs no lookup and draws the default skin chosen
        // from its id.
        bare.renderPlayer(steve, poseStack, world, 15728880, Direction.NORTH, MannequinPose.STANDING);
        assertEquals(DefaultPlayerSkin.m_118627_(steve.getId()), types(world).get(0).texture());
        assertTrue(poseStack.clear() && graphics.m_280168_().clear());

        MultiBufferSource.BufferSource slim = new MultiBufferSource.BufferSource();
        // A profile built from a texture value with slim metadata draws its skin texture with
        // 3-wide arms.
        bare.renderPlayer(SkinProfileFactory.fromTextureValue(textureValue("slimskin", true, null)), poseStack, slim, 15728880,
                Direction.NORTH, MannequinPose.STANDING);
        assertEquals(new ResourceLocation("skins/slimskin"), types(slim).get(0).texture());
        assertEquals(3, part(buffer(slim, "entity_cutout_no_cull"), "right_arm").width());
    }

    @Test
    void theHandbookTurnsThroughItsSevenPages() {
        StandInGame game = Worlds.game();
        game.give(0, new ItemStack(ModItems.MANNEQUIN_HANDBOOK.get()));
        game.useItem();
        MannequinHandbookScreen screen = assertInstanceOf(MannequinHandbookScreen.class, game.minecraft.screen);
        // Each page shows handbook_0N; page 1 has only a forward arrow, page 7 only a back arrow,
        // and the pages between have back then forward.
        for (int page = 1; page <= 7; page++) {
            String shown = game.renderScreen().blits.get(0).texture().getPath();
            assertEquals("textures/gui/handbook/handbook_0" + page + ".png", shown);
            List<Boolean> arrows = screen.children().stream().map(b -> ((PageButton) b).isForward).toList();
            assertEquals(page == 1 ? List.of(true) : page == 7 ? List.of(false) : List.of(false, true), arrows);
            if (page < 7) {
                // The forward arrow is the last child, so it is clicked through its own position
                // plus a few pixels.
                AbstractWidget forward = screen.children().get(arrows.size() - 1);
                game.click(forward.m_252754_() + 5, forward.m_252907_() + 5);
            }
        }
        // From page 7 the only child is the back arrow, and it returns to page 6.
        AbstractWidget back = screen.children().get(0);
        game.click(back.m_252754_() + 5, back.m_252907_() + 5);
        assertEquals("textures/gui/handbook/handbook_06.png", game.renderScreen().blits.get(0).texture().getPath());
    }

    @Test
    void eachPoseIsUndoneByTheNext() {
        PlayerModel<?> model = new PlayerModel<>(new EntityModelSet().m_171103_(ModelLayers.f_171162_), false);
        // Each pose is applied and then STANDING, and all six parts must come back to rest, so no
        // pose may leave a value that STANDING fails to reset.
        for (MannequinPose pose : MannequinPose.values()) {
            PoseHelper.applyPose(model, pose);
            PoseHelper.applyPose(model, MannequinPose.STANDING);
            // The rest pairs match the parts list by index as the first two compared fields; the
            // other four fields must all be zero.
            float[][] rest = {{0, 0}, {0, 0}, {-5, 2}, {5, 2}, {-1.9f, 12}, {1.9f, 12}};
            List<ModelPart> parts = List.of(model.f_102808_, model.f_102810_, model.f_102811_, model.f_102812_, model.f_102813_, model.f_102814_);
            for (int i = 0; i < parts.size(); i++) {
                ModelPart part = parts.get(i);
                assertEquals(List.of(rest[i][0], rest[i][1], 0f, 0f, 0f, 0f),
                        List.of(part.f_104200_, part.f_104201_, part.f_104202_, part.f_104203_, part.f_104204_, part.f_104205_), pose.name());
            }
        }
    }

    @Test
    void theRenderersRefuseBeforeInitialize() throws ReflectiveOperationException {
        StandInGame game = Worlds.withMannequin();
        Field slim = MannequinRenderers.class.getDeclaredField("slimRenderer");
        slim.setAccessible(true);
        // The real renderer is kept so the finally block can put it back for later tests.
        Object initialized = slim.get(null);
        slim.set(null, null);
        try {
            assertFalse(MannequinRenderers.isInitialized());
            assertThrows(IllegalStateException.class, MannequinRenderers::getSlimRenderer);
            // Before initialize, getSlimRenderer throws, yet rendering the block entity draws
            // nothing instead of failing.
            assertTrue(game.renderBlockEntity(LOWER).buffers.isEmpty());
        } finally {
            slim.set(null, initialized);
        }
        // A fresh initialize with an empty model set is enough for drawing to resume.
        MannequinRenderers.initialize(new EntityRendererProvider.Context(new EntityModelSet()));
        assertFalse(game.renderBlockEntity(LOWER).buffers.isEmpty());
    }
}
