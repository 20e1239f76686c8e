// Stand-in for Minecraft's HumanoidModel (1.20.1): head, body, arms and legs; the head follows the look angles.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102808_;
    public final ModelPart f_102809_;
    public final ModelPart f_102810_;
    public final ModelPart f_102811_;
    public final ModelPart f_102812_;
    public final ModelPart f_102813_;
    public final ModelPart f_102814_;
    public boolean f_102817_;

    public HumanoidModel(ModelPart root) {
        f_102808_ = root.m_171324_("head");
        f_102809_ = root.m_171324_("hat");
        f_102810_ = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm");
        f_102812_ = root.m_171324_("left_arm");
        f_102813_ = root.m_171324_("right_leg");
        f_102814_ = root.m_171324_("left_leg");
    }

    protected List<ModelPart> parts() {
        return List.of(f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_);
    }

    /** A still figure: the head takes the look angles (in degrees), every other part stands straight. */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        for (ModelPart part : parts()) {
            part.f_104203_ = 0;
            part.f_104204_ = 0;
            part.f_104205_ = 0;
        }
        // The entity, limbSwing and ageInTicks are ignored; Minecraft swings arms and legs, bends
        // for crouching and poses arms for held items here.
        f_102808_.f_104204_ = (float) Math.toRadians(netHeadYaw);
        f_102808_.f_104203_ = (float) Math.toRadians(headPitch);
        f_102809_.copyFrom(f_102808_);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                        float red, float green, float blue, float alpha) {
        parts().forEach(part -> part.render(poseStack, consumer, light, overlay));
    }

    public void m_8009_(boolean visible) {
        parts().forEach(part -> part.visible = visible);
    }

    public void copyPropertiesTo(HumanoidModel<T> other) {
        super.m_102624_(other);
        // f_102817_ is not copied, though Minecraft copies it along with the arm poses.
        for (int i = 0; i < 7; i++) {
            other.parts().get(i).copyFrom(parts().get(i));
        }
    }

    public void translateToHand(boolean rightArm, PoseStack poseStack) {
        (rightArm ? f_102811_ : f_102812_).m_104299_(poseStack);
    }
}
