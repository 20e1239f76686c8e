/*
 * Draws a mannequin into a GUI area using a render-only player entity that wears the block
 * entity's equipment and takes the preview state's profile, pose and rotation. A missing profile
 * falls back to a fixed placeholder profile and skin, with no cape and the default arm model. The
 * player entity is cached across calls and rebuilt only when the profile object changes. Arm model
 * type and cape are looked up in the skin manager's texture data for the profile.
 */
package com.beltalio.carliesmannequins.client.gui.render;

import com.beltalio.carliesmannequins.block.entity.MannequinBlockEntity;
import com.beltalio.carliesmannequins.client.player.MannequinPlayerModel;
import com.beltalio.carliesmannequins.client.player.MannequinRenderPlayer;
import com.beltalio.carliesmannequins.client.player.MannequinRenderers;
import com.beltalio.carliesmannequins.client.player.MannequinVanillaRenderer;
import com.beltalio.carliesmannequins.client.preview.PreviewState;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Axis;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

/**
 * Renders a posed mannequin preview into a GUI.
 */
public class MannequinPreviewRenderer {
    private static final ResourceLocation PLACEHOLDER_SKIN = ResourceLocation.fromNamespaceAndPath("carliesmannequins", "textures/entity/mannequin_placeholder.png");
    /**
     * The UUID is name-based from a constant string, so the placeholder id is the same every run;
     * being a single static object, it also passes the identity check used for caching.
     */
    private static final GameProfile PLACEHOLDER_PROFILE = new GameProfile(
            UUID.nameUUIDFromBytes("carliesmannequins:preview_placeholder".getBytes(StandardCharsets.UTF_8)),
            "CarliesMannequinPreview"
    );

    /**
     * Together with currentProfile, keeps the render player between frames so it is not rebuilt
     * each draw.
     */
    private MannequinRenderPlayer renderPlayer;
    private GameProfile currentProfile;

    public void render(GuiGraphics guiGraphics, PreviewState previewState, MannequinBlockEntity mannequin,
                       boolean showCape, int x, int y, int size, float partialTick) {
        // Nothing is drawn until the shared renderers have been set up.
        if (!MannequinRenderers.isInitialized()) {
            return;
        }

        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // The render player is created in the client level, so without a level there is no
        // preview.
        if (level == null) {
            return;
        }

        GameProfile previewProfile = previewState.getProfile();
        boolean placeholder = previewProfile == null;
        GameProfile renderedProfile = placeholder ? PLACEHOLDER_PROFILE : previewProfile;
        // Identity comparison: a different GameProfile object with the same id still causes a
        // rebuild.
        if (renderPlayer == null || currentProfile != renderedProfile) {
            renderPlayer = new MannequinRenderPlayer(level, renderedProfile);
            currentProfile = renderedProfile;
        }

        // Equipment is copied on every call, so changes to the mannequin show in the next frame.
        renderPlayer.copyEquipmentFrom(mannequin);
        // The placeholder never shows a cape, even when showCape is true.
        boolean capeEnabled = showCape && !placeholder;
        renderPlayer.setCapeVisible(capeEnabled);
        // The override is null when the cape is off or the profile has no cape entry.
        renderPlayer.setCapeOverride(capeEnabled ? getCapeTexture(renderedProfile) : null);

        ResourceLocation skin = placeholder
                ? PLACEHOLDER_SKIN
                : Minecraft.m_91087_().m_91109_().m_240306_(renderedProfile);
        // The placeholder always takes the default renderer; real profiles are checked for the
        // slim model.
        boolean slim = !placeholder && isSlimProfile(renderedProfile);
        MannequinVanillaRenderer renderer = slim
                ? MannequinRenderers.getSlimRenderer()
                : MannequinRenderers.getDefaultRenderer();
        // The skin and pose are set on the renderer on every call, because a previous call may
        // have left another skin or pose on it.
        renderer.setTextureOverride(skin);
        MannequinPlayerModel<?> model = renderer.getMannequinModel();
        model.setMannequinPose(previewState.getPose());

        // Angles on the entity are cleared each frame so its own facing adds nothing; orientation
        // comes only from the pose stack below.
        renderPlayer.m_146922_(0f);
        renderPlayer.m_146926_(0f);
        renderPlayer.f_20883_ = 0f;
        renderPlayer.f_20884_ = 0f;
        renderPlayer.f_20885_ = 0f;
        renderPlayer.f_20886_ = 0f;

        guiGraphics.m_280262_();
        RenderSystem.enableDepthTest();

        // Two fixed light directions for this draw; standard lighting is restored at the end.
        RenderSystem.setShaderLights(
                new Vector3f(-0.2f, 1.0f, 1.0f).normalize(),
                new Vector3f(0.2f, 1.0f, -1.0f).normalize()
        );

        guiGraphics.m_280168_().m_85836_();
        // Moves to the target point at depth 100.
        guiGraphics.m_280168_().m_85837_(x, y, 100.0);
        // The negative Y scale flips the model upright because GUI y grows downward; with size 30,
        // one model unit spans 30 pixels.
        guiGraphics.m_280168_().m_85841_(size, -size, size);
        // These three turns share one axis and so add up: a fixed 35 offset, the user's rotation,
        // then the pose's own preview angle.
        guiGraphics.m_280168_().m_252781_(Axis.f_252436_.m_252977_(35f));
        guiGraphics.m_280168_().m_252781_(Axis.f_252436_.m_252977_(previewState.getRotation()));
        guiGraphics.m_280168_().m_252781_(Axis.f_252436_.m_252961_(previewState.getPose().getPreviewYRotation()));
        // Applied after scaling, so the pose's offset is in model units and grows with size.
        guiGraphics.m_280168_().m_85837_(0.0, -previewState.getPose().getYOffset(), 0.0);

        // The entity sits at the origin so all placement comes from the pose stack.
        renderPlayer.m_6034_(0.0, 0.0, 0.0);

        renderer.m_7392_(
                renderPlayer,
                0f,
                partialTick,
                guiGraphics.m_280168_(),
                guiGraphics.m_280091_(), 15728880
        );

        guiGraphics.m_280262_();
        // Pops the push made before the transforms, leaving the GUI stack as it was.
        guiGraphics.m_280168_().m_85849_();
        Lighting.m_84931_();
    }

    /**
     * Reads the model metadata on the profile's skin entry; without a skin entry it falls back to
     * the default skin type for the UUID, and a profile with no id counts as not slim.
     */
    private boolean isSlimProfile(GameProfile profile) {
        SkinManager skinManager = Minecraft.m_91087_().m_91109_();
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures =
                skinManager.m_118815_(profile);
        MinecraftProfileTexture skinTexture = textures.get(MinecraftProfileTexture.Type.SKIN);
        if (skinTexture != null) {
            return "slim".equals(skinTexture.getMetadata("model"));
        }
        if (profile.getId() != null) {
            return "slim".equals(DefaultPlayerSkin.m_118629_(profile.getId()));
        }
        return false;
    }

    /**
     * Returns the location the skin manager gives for the profile's cape texture, or null when the
     * profile has no cape entry.
     */
    private ResourceLocation getCapeTexture(GameProfile profile) {
        SkinManager skinManager = Minecraft.m_91087_().m_91109_();
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures =
                skinManager.m_118815_(profile);
        MinecraftProfileTexture capeTexture = textures.get(MinecraftProfileTexture.Type.CAPE);
        if (capeTexture == null) {
            return null;
        }
        return skinManager.m_118825_(capeTexture, MinecraftProfileTexture.Type.CAPE);
    }
}
