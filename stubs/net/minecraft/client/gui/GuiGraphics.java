// Stand-in for Minecraft's GuiGraphics (1.20.1): records blits, checking that the mod ships each texture it names.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
    public final List<Blit> blits = new ArrayList<>();

    public record Blit(ResourceLocation texture, int x, int y, int width, int height, Matrix4f pose) {
    }

    /** Fails when the texture is not a resource under assets/, as the game would show no art. */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        // A missing texture throws here; the game draws its missing-texture pattern instead.
        if (GuiGraphics.class.getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        blits.add(new Blit(texture, x, y, width, height, new Matrix4f(pose.m_85850_().m_252922_())));
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public MultiBufferSource.BufferSource m_280091_() {
        return bufferSource;
    }

    public void m_280262_() {
        bufferSource.endBatch();
    }
}
