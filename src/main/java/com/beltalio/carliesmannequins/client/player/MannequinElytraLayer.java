/*
 * Draws wings for a player whose chest slot holds the item checked at the start, placed on the
 * player model's body. It repeats the body part's pivot and rotation on the pose stack, adds a
 * per-pose offset, then renders its own wing model, whose angles are fixed. The texture is the
 * player's cape when the conditions in getElytraTexture pass, otherwise the standard elytra
 * texture.
 */
package com.beltalio.carliesmannequins.client.player;

import com.beltalio.carliesmannequins.client.pose.MannequinPose;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Elytra layer that follows the shared mannequin player model.
 */
public class MannequinElytraLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private static final ResourceLocation ELYTRA_TEXTURE =
            new ResourceLocation("textures/entity/elytra.png");

    private final RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent;
    private final MannequinElytraModel<AbstractClientPlayer> elytraModel;

    private ResourceLocation getElytraTexture(AbstractClientPlayer player) {
        // The cape replaces the wing texture only when all three checks pass: the player flag, a
        // non-null cape texture and a visible cape part.
        if (player.m_108555_() && player.m_108561_() != null && player.m_36170_(PlayerModelPart.CAPE)) {
            return player.m_108561_();
        }
        return ELYTRA_TEXTURE;
    }

    public MannequinElytraLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent,
                                EntityModelSet modelSet) {
        super(parent);
        this.parent = parent;
        // The wing model is built once per layer from the shared model set.
        this.elytraModel = new MannequinElytraModel<>(modelSet.m_171103_(ModelLayers.f_171141_));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                        AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                        float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack chestItem = player.m_6844_(EquipmentSlot.CHEST);
        if (!chestItem.m_150930_(Items.f_42741_)) {
            return;
        }

        // The pose is never null here, since the model's setter stores standing in place of null
        // and standing is also the fallback.
        PlayerModel<AbstractClientPlayer> model = parent.m_7200_();
        MannequinPose pose = MannequinPose.STANDING;
        if (model instanceof MannequinPlayerModel<?> mannequinModel) {
            pose = mannequinModel.getMannequinPose();
        }

        poseStack.m_85836_();
        // Rotates about the body pivot: move to the pivot (model pixels divided by 16 give block
        // units, so y=24 becomes 1.5), rotate about Z, Y, X by the body's angles, then move back.
        poseStack.m_252880_(
                model.f_102810_.f_104200_ / 16f,
                model.f_102810_.f_104201_ / 16f,
                model.f_102810_.f_104202_ / 16f
        );
        poseStack.m_252781_(Axis.f_252403_.m_252961_(model.f_102810_.f_104205_));
        poseStack.m_252781_(Axis.f_252436_.m_252961_(model.f_102810_.f_104204_));
        poseStack.m_252781_(Axis.f_252529_.m_252961_(model.f_102810_.f_104203_));
        poseStack.m_252880_(
                -model.f_102810_.f_104200_ / 16f,
                -model.f_102810_.f_104201_ / 16f,
                -model.f_102810_.f_104202_ / 16f
        );
        // Applied after the body rotation, so these offsets run along the body's rotated axes.
        applyPoseCorrection(poseStack, pose);

        // Same two-pixel Z offset as the cape layer.
        poseStack.m_85837_(0.0, 0.0, 0.125);
        // The player model passes its state to the wing model before the wing model sets its
        // angles, which MannequinElytraModel then overrides with fixed values.
        model.m_102624_(elytraModel);
        elytraModel.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110431_(getElytraTexture(player)));
        elytraModel.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        poseStack.m_85849_();
    }

    /**
     * Offsets in block units for three poses, e.g. collapsed raises the wings 0.35 and moves them
     * 0.10 along Z; standing, running and every other pose get none.
     */
    private void applyPoseCorrection(PoseStack poseStack, MannequinPose pose) {
        switch (pose) {
            case COLLAPSED -> poseStack.m_85837_(0.0, 0.35, 0.10);
            case RELAXED_SITTING -> poseStack.m_85837_(0.0, 0.0, 0.18);
            case MEDITATING -> poseStack.m_85837_(0.0, -0.12, 0.0);
            default -> {
                // Leave standard/running mapping intact.
            }
        }
    }
}
