// Stand-in for Minecraft's HumanoidArmorLayer (1.20.1): draws worn armour on the parts of its slot.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;

/**
 * Ignores the ModelManager and draws each piece once in plain white, unlike Minecraft, which also
 * tints dyed leather and adds its overlay texture, trims and enchantment glint.
 */
public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private final A innerModel;
    private final A outerModel;

    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel, ModelManager models) {
        super(renderer);
        this.innerModel = innerModel;
        this.outerModel = outerModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing,
                        float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
            if (!(entity.m_6844_(slot).getItem() instanceof ArmorItem armor) || armor.getEquipmentSlot() != slot) {
                continue;
            }
            A model = slot == EquipmentSlot.LEGS ? innerModel : outerModel;
            m_117386_().copyPropertiesTo(model);
            model.m_8009_(false);
            switch (slot) {
                case HEAD -> model.f_102808_.visible = model.f_102809_.visible = true;
                case CHEST -> model.f_102810_.visible = model.f_102811_.visible = model.f_102812_.visible = true;
                case LEGS -> model.f_102810_.visible = model.f_102813_.visible = model.f_102814_.visible = true;
                default -> model.f_102813_.visible = model.f_102814_.visible = true;
            }
            ResourceLocation texture = new ResourceLocation("textures/models/armor/" + armor.getMaterialName()
                    + "_layer_" + (slot == EquipmentSlot.LEGS ? 2 : 1) + ".png");
            model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110431_(texture)), packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        }
    }
}
