/*
 * Player model that keeps a mannequin pose and applies it through PoseHelper after the parent's
 * angle setup, so the pose overrides the vanilla animation each frame. The pose starts as standing
 * and a null pose is stored as standing.
 */
package com.beltalio.carliesmannequins.client.player;

import com.beltalio.carliesmannequins.client.pose.MannequinPose;
import com.beltalio.carliesmannequins.client.pose.PoseHelper;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/**
 * Mannequin model extension that applies non-vanilla pose transforms.
 */
public class MannequinPlayerModel<T extends LivingEntity> extends PlayerModel<T> {
    /**
     * Read by the cape and elytra layers to choose their angles and offsets.
     */
    private MannequinPose mannequinPose = MannequinPose.STANDING;

    public MannequinPlayerModel(ModelPart root, boolean slim) {
        super(root, slim);
    }

    public void setMannequinPose(MannequinPose mannequinPose) {
        this.mannequinPose = mannequinPose == null ? MannequinPose.STANDING : mannequinPose;
    }

    public MannequinPose getMannequinPose() {
        return mannequinPose;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        PoseHelper.applyPose(this, mannequinPose);
    }
}
