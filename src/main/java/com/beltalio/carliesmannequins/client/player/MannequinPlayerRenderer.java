/*
 * Draws a mannequin with a player model, either placed in the world and turned to match a block
 * facing, or inside a GUI preview. It uses a placeholder texture when there is no profile and the
 * profile's skin otherwise. The constructor builds two models once, and every call reuses one of
 * them, so each render path first calls prepareModel to reset the shared model and apply the pose.
 * Each path then stacks its transforms in a fixed order: the pose's Y offset, then the world or
 * GUI transform, then the pose's yaw and roll. It then draws and closes the pose-stack pair it
 * opened at the start.
 */
package com.beltalio.carliesmannequins.client.player;

import com.beltalio.carliesmannequins.client.pose.MannequinPose;
import com.beltalio.carliesmannequins.client.pose.PoseHelper;
import com.beltalio.carliesmannequins.client.preview.PreviewState;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

public class MannequinPlayerRenderer {
    /**
     * These two models are shared by every mannequin this instance draws, so leftover state from
     * one draw would carry into the next; that is why all render methods call prepareModel before
     * drawing.
     */
    private final PlayerModel<?> defaultModel;
    private final PlayerModel<?> slimModel;

    /**
     * Used whenever no profile is available, by both the world and preview placeholder paths.
     */
    private static final ResourceLocation PLACEHOLDER_SKIN =
            ResourceLocation.fromNamespaceAndPath("carliesmannequins",
                    "textures/entity/mannequin_placeholder.png");

    /**
     * Render placeholder mannequin with correct vanilla-style scaling and flipping.
     */
    public void renderPlaceholderPreview(
            PreviewState previewState,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight
    ) {
        // The placeholder always uses the default model, never the slim one, whatever the pose.
        PlayerModel<?> model = defaultModel;
        prepareModel(model, previewState.getPose());

        poseStack.m_85836_();
        // The Y offset is added here, while the world paths subtract it, so the same pose offset
        // moves a preview and a placed mannequin in opposite directions.
        poseStack.m_85837_(0.0, previewState.getPose().getYOffset(), 0.0);
        applyGuiTransform(poseStack, previewState.getRotation(), 1.0f);

        // preview yaw override
        poseStack.m_252781_(Axis.f_252436_.m_252961_(previewState.getPose().getPreviewYRotation()));

        // yaw
        poseStack.m_252781_(Axis.f_252436_.m_252961_(previewState.getPose().getModelYRotation()));
        // roll
        poseStack.m_252781_(Axis.f_252403_.m_252961_(previewState.getPose().getModelZRotation()));

        renderModel(model, PLACEHOLDER_SKIN, poseStack, buffer, packedLight);

        // Closes the pair opened at the start of the method, so these transforms don't leak into
        // whatever the caller draws next.
        poseStack.m_85849_();
    }


    /**
     * Render placeholder mannequin with correct vanilla-style scaling and flipping.
     */
    public void renderPlaceholderPlayer(
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            Direction facing,
            MannequinPose pose
    ) {
        PlayerModel<?> model = defaultModel;
        prepareModel(model, pose);

        poseStack.m_85836_();
        // The offset is applied before applyWorldTransform, so it acts in block space, before the
        // facing rotation and flip.
        poseStack.m_85837_(0.0, -pose.getYOffset(), 0.0);
        applyWorldTransform(poseStack, facing);

        poseStack.m_252781_(Axis.f_252436_.m_252961_(pose.getModelYRotation()));
        // roll
        poseStack.m_252781_(Axis.f_252403_.m_252961_(pose.getModelZRotation()));

        renderModel(model, PLACEHOLDER_SKIN, poseStack, buffer, packedLight);

        poseStack.m_85849_();
    }

    /**
     * Each model's boolean must match its layer, false for the default model and true for the slim
     * one, or the arm geometry and the slim flag disagree.
     */
    public MannequinPlayerRenderer(BlockEntityRendererProvider.Context context) {
        this.defaultModel = new PlayerModel<>(
                context.m_173582_(ModelLayers.f_171162_),
                false
        );

        this.slimModel = new PlayerModel<>(
                context.m_173582_(ModelLayers.f_171166_),
                true
        );
    }

    /**
     * Determines whether to use the slim (Alex) or default (Steve) model.
     *
     * Priority:
     *
     * 1. GameProfile texture metadata (if known)
     * 2. Fallback to UUID-based vanilla logic
     */
    private boolean isSlimProfile(GameProfile profile) {
        // The skin manager is queried on every call, and getModel runs once per render, so this
        // happens every frame for each profiled mannequin. Example: a profile with no skin texture
        // and a null id skips both checks and gets false, the default model.
        SkinManager skinManager = Minecraft.m_91087_().m_91109_();

        // Ask the skin manager for the textures of this profile
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures = skinManager.m_118815_(profile);
        MinecraftProfileTexture skinTexture = textures.get(MinecraftProfileTexture.Type.SKIN);

        if (skinTexture != null) {
            // Metadata exists, use it to determine model
            return "slim".equals(skinTexture.getMetadata("model"));
        }

        // Fallback to UUID-based vanilla behavior
        if (profile.getId() != null) {
            return "slim".equals(DefaultPlayerSkin.m_118629_(profile.getId()));
        }

        // Final fallback: default Steve
        return false;
    }

    /**
     * Get the PlayerModel to use for this GameProfile.
     */
    private PlayerModel<?> getModel(GameProfile profile) {
        return isSlimProfile(profile) ? slimModel : defaultModel;
    }

    /**
     * The translation puts the origin at the block's horizontal centre, 1.5 blocks up. The final
     * scale of (-1, -1, 1) negates X and Y together, which equals a half-turn about Z rather than
     * a mirror, so the model keeps its handedness.
     */
    private void applyWorldTransform(PoseStack poseStack, Direction facing) {
        // 1. Center
        poseStack.m_85837_(0.5, 1.5, 0.5);

        // 2. Direction
        switch (facing) {
            case NORTH -> poseStack.m_252781_(Axis.f_252436_.m_252977_(0.0f));
            case SOUTH -> poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f));
            case WEST  -> poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0f));
            case EAST  -> poseStack.m_252781_(Axis.f_252436_.m_252977_(-90.0f));
            // UP and DOWN, and any other value, add no rotation, so the mannequin keeps the NORTH
            // orientation.
            default    -> {}
        }

        // 3. Flip world (correct scale)
        poseStack.m_85841_(-1.0f, -1.0f, 1.0f);
    }

    /**
     * Resetting the crouch and swing fields before PoseHelper.applyPose lets the pose override
     * them, and stops the previous mannequin's values from surviving on this shared model.
     */
    public void prepareModel(PlayerModel<?> model, MannequinPose pose) {
        model.m_8009_(true);

        // Reset animation state so an old pose doesn't persist
        model.f_102817_ = false;          // mannequin never crouches
        model.f_102608_ = 0.0f;           // disable swing animation
        model.f_102609_ = false;
        model.f_102610_ = false;

        // Apply the mannequin pose
        PoseHelper.applyPose(model, pose);
    }


    public void renderModel(
            PlayerModel<?> model,
            ResourceLocation skin,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight
    ) {
        // The buffer is chosen per skin texture, so the placeholder and each profile skin go into
        // their own render type.
        VertexConsumer vertex = buffer.m_6299_(RenderType.m_110473_(skin));

        // All four colour multipliers are 1, so the skin is drawn untinted and at full alpha.
        model.m_7695_(
                poseStack,
                vertex,
                packedLight,
                OverlayTexture.f_118083_,
                1f,1f,1f,1f
        );
    }


    /**
     * Render normal player using appropriate model + texture + vanilla scaling.
     */
    public void renderPlayer(
            GameProfile profile,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            Direction facing,
            MannequinPose pose
    ) {
        // The slim or default choice is made again on every call from the profile's skin data.
        PlayerModel<?> model = getModel(profile);

        prepareModel(model, pose);

        // Texture
        ResourceLocation skin = Minecraft.m_91087_()
                .m_91109_()
                .m_240306_(profile);

        poseStack.m_85836_();

        // Match Mannequin Y-positioning exactly
        poseStack.m_85837_(0.0, -pose.getYOffset(), 0.0);

        // Apply facing and correct Y flip
        applyWorldTransform(poseStack, facing);

        // Same pose rotation logic as the placeholder renderer
        poseStack.m_252781_(Axis.f_252436_.m_252961_(pose.getModelYRotation()));
        // roll
        poseStack.m_252781_(Axis.f_252403_.m_252961_(pose.getModelZRotation()));

        renderModel(model, skin, poseStack, buffer, packedLight);

        poseStack.m_85849_();
    }

    private void applyGuiTransform(PoseStack poseStack, float rotation, float scale) {
        poseStack.m_85837_(0.0, 0.0, 0.0);

        // Step 2: user rotation
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));

        // Step 3: apply uniform scale (NO flipping here - PlayerModel handles orientation)
        poseStack.m_85841_(scale, scale, scale);
    }

    /**
     * Mirrors renderPlaceholderPreview but picks the model and skin from the preview's profile.
     * Both branches use the same fixed packed light instead of world light.
     */
    public void renderPreview(
            GuiGraphics guiGraphics,
            PreviewState previewState
    ) {
        PoseStack poseStack = guiGraphics.m_280168_();
        MultiBufferSource.BufferSource buffer = guiGraphics.m_280091_();

        GameProfile profile = previewState.getProfile();
        if (profile == null) {
            // The early return matters because getModel and the skin lookup below both need a
            // non-null profile.
            renderPlaceholderPreview(previewState, poseStack, buffer, 0xF000F0);
            return;
        }

        PlayerModel<?> model = getModel(profile);
        prepareModel(model, previewState.getPose());

        ResourceLocation skin = Minecraft.m_91087_().m_91109_().m_240306_(profile);

        poseStack.m_85836_();
        poseStack.m_85837_(0.0, previewState.getPose().getYOffset(), 0.0);
        applyGuiTransform(poseStack, previewState.getRotation(), 1.0f);

        // preview yaw override
        poseStack.m_252781_(Axis.f_252436_.m_252961_(previewState.getPose().getPreviewYRotation()));

        // yaw
        poseStack.m_252781_(Axis.f_252436_.m_252961_(previewState.getPose().getModelYRotation()));
        // roll
        poseStack.m_252781_(Axis.f_252403_.m_252961_(previewState.getPose().getModelZRotation()));


        // Submit model to GUI pipeline
        renderModel(model, skin, poseStack, buffer, 0xF000F0);

        poseStack.m_85849_();
    }
}
