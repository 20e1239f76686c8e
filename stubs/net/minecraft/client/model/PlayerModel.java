// Stand-in for Minecraft's PlayerModel (1.20.1): the humanoid model with the skin's outer layer and the cloak.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart f_103378_;
    public final ModelPart f_103375_;
    public final ModelPart f_103374_;
    public final ModelPart f_103377_;
    public final ModelPart f_103376_;
    private final ModelPart cloak;

    /**
     * slim is ignored; Minecraft keeps it and shifts a slim arm's pivot by half a pixel when
     * placing an item in the hand.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        f_103378_ = root.m_171324_("jacket");
        f_103375_ = root.m_171324_("right_sleeve");
        f_103374_ = root.m_171324_("left_sleeve");
        f_103377_ = root.m_171324_("right_pants");
        f_103376_ = root.m_171324_("left_pants");
        cloak = root.m_171324_("cloak");
    }

    @Override
    protected List<ModelPart> parts() {
        List<ModelPart> parts = new ArrayList<>(super.parts());
        parts.addAll(List.of(f_103378_, f_103375_, f_103374_, f_103377_, f_103376_));
        return parts;
    }

    /** The outer layer follows the part it covers. */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        f_103378_.copyFrom(f_102810_);
        f_103375_.copyFrom(f_102811_);
        f_103374_.copyFrom(f_102812_);
        f_103377_.copyFrom(f_102813_);
        f_103376_.copyFrom(f_102814_);
    }

    @Override
    public void m_8009_(boolean visible) {
        super.m_8009_(visible);
        cloak.visible = visible;
    }

    public void m_103411_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
        cloak.render(poseStack, consumer, light, overlay);
    }
}
