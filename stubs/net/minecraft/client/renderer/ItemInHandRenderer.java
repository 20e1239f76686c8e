// Stand-in for Minecraft's ItemInHandRenderer (1.20.1): records an item drawn on an entity, and where.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class ItemInHandRenderer {
    public void renderItem(LivingEntity entity, ItemStack stack, String where, PoseStack poseStack, MultiBufferSource buffer) {
        // Only records; Minecraft draws the item's model.
        if (buffer instanceof MultiBufferSource.BufferSource recorded) {
            recorded.items.add(new MultiBufferSource.BufferSource.Item(stack, where, new Matrix4f(poseStack.m_85850_().m_252922_())));
        }
    }
}
