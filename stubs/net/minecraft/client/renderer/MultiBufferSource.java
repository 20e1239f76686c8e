// Stand-in for Minecraft's MultiBufferSource (1.20.1); BufferSource records what a frame drew.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * endBatch draws nothing here, unlike Minecraft, where it flushes the batched vertices;
 * BufferSource only records what it is asked for.
 */
public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, VertexConsumer> buffers = new LinkedHashMap<>();
        public final List<Text> texts = new ArrayList<>();
        public final List<Item> items = new ArrayList<>();

        public record Text(String text, Vector3f at) {
        }

        public record Item(ItemStack stack, String where, Matrix4f pose) {
        }

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new VertexConsumer());
        }

        public void endBatch() {
        }
    }
}
