// Stand-in for Minecraft's ElytraModel (1.20.1): two wings, folded at rest.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class ElytraModel<T extends LivingEntity> extends EntityModel<T> {
    private final ModelPart leftWing;
    private final ModelPart rightWing;

    public ElytraModel(ModelPart root) {
        leftWing = root.m_171324_("left_wing");
        rightWing = root.m_171324_("right_wing");
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // This is always the resting fold; Minecraft spreads the wings while gliding and lowers
        // them when crouching.
        leftWing.f_104203_ = 0.2618F;
        leftWing.f_104205_ = -0.2618F;
        rightWing.f_104203_ = 0.2618F;
        rightWing.f_104205_ = 0.2618F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                        float red, float green, float blue, float alpha) {
        leftWing.render(poseStack, consumer, light, overlay);
        rightWing.render(poseStack, consumer, light, overlay);
    }
}
