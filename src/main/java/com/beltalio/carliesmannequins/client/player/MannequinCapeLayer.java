/*
 * Draws a player's cape fixed to the model's body, tilted by an angle chosen from the mannequin
 * pose rather than from movement. It draws nothing when the cape part is hidden, there is no cape
 * texture, or the chest slot holds the same item the elytra layer draws wings for. Models that are
 * not MannequinPlayerModel are treated as standing.
 */
package com.beltalio.carliesmannequins.client.player;

import com.beltalio.carliesmannequins.client.pose.MannequinPose;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.Items;

/**
 * Adjusted cape layer for mannequin poses (running correction).
 */
public class MannequinCapeLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public MannequinCapeLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                        AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                        float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!player.m_36170_(PlayerModelPart.CAPE)) {
            return;
        }

        ResourceLocation capeTexture = player.m_108561_();
        if (capeTexture == null) {
            return;
        }

        if (player.m_6844_(EquipmentSlot.CHEST).m_150930_(Items.f_42741_)) {
            return;
        }

        poseStack.m_85836_();

        // Applies the body part's position and rotation so the cape follows the body's pose.
        m_117386_().f_102810_.m_104299_(poseStack);

        // 0.125 block is two model pixels along Z.
        poseStack.m_85837_(0.0, 0.0, 0.125);

        MannequinPose pose = MannequinPose.STANDING;
        if (m_117386_() instanceof MannequinPlayerModel<?> mannequinModel) {
            pose = mannequinModel.getMannequinPose();
        }
        // Running tilts the cape 70 degrees; every other pose uses 6.
        float capeAngle = pose == MannequinPose.RUNNING ? 70f : 6f;
        poseStack.m_252781_(Axis.f_252529_.m_252977_(capeAngle));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));

        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110446_(capeTexture));
        m_117386_().m_103411_(
                poseStack,
                vertexConsumer,
                packedLight,
                OverlayTexture.f_118083_
        );

        // Pops the push made above so later layers start from the untouched stack.
        poseStack.m_85849_();
    }
}
