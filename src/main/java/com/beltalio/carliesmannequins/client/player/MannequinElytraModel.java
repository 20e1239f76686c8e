/*
 * Wing model that runs the parent's animation and then overwrites both wings' rotations with fixed
 * values, so the wings always hold one resting spread whatever the entity is doing.
 */
package com.beltalio.carliesmannequins.client.player;

import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/**
 * Elytra model tuned for the shared mannequin renderer.
 */
public class MannequinElytraModel<T extends LivingEntity> extends ElytraModel<T> {
    private final ModelPart leftWing;
    private final ModelPart rightWing;

    public MannequinElytraModel(ModelPart root) {
        super(root);
        // Wing parts are looked up by name once, at construction.
        this.leftWing = root.m_171324_("left_wing");
        this.rightWing = root.m_171324_("right_wing");
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        applyMannequinWingPose();
    }

    private void applyMannequinWingPose() {
        // Fixed resting wing angles (radians), replacing the vanilla animation.
        leftWing.f_104203_ = 0.26f;
        rightWing.f_104203_ = 0.26f;
        leftWing.f_104204_ = 0.0f;
        rightWing.f_104204_ = 0.0f;
        // Mirrored wings: same X tilt on both, opposite Z roll of 0.32 rad, about 18 degrees.
        leftWing.f_104205_ = -0.32f;
        rightWing.f_104205_ = 0.32f;
    }
}
