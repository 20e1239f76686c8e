// Stand-in for Minecraft's PlayerItemInHandLayer (1.20.1): draws the held items at the hands.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The main hand is always the right arm, unlike Minecraft, which swaps sides for a left-handed
 * player and turns and offsets the item within the hand.
 */
public class PlayerItemInHandLayer<T extends Player, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public PlayerItemInHandLayer(RenderLayerParent<T, M> renderer, ItemInHandRenderer itemInHandRenderer) {
        super(renderer);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing,
                        float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        renderArm(entity, entity.m_21205_(), true, poseStack, buffer);
        renderArm(entity, entity.m_21206_(), false, poseStack, buffer);
    }

    private void renderArm(T entity, ItemStack stack, boolean right, PoseStack poseStack, MultiBufferSource buffer) {
        if (stack.m_41619_()) {
            return;
        }
        poseStack.m_85836_();
        m_117386_().translateToHand(right, poseStack);
        itemInHandRenderer.renderItem(entity, stack, right ? "right_hand" : "left_hand", poseStack, buffer);
        poseStack.m_85849_();
    }
}
