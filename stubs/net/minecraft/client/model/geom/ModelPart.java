// Stand-in for Minecraft's ModelPart (1.20.1): a pivot, angles, visibility, its box's width and named children; drawing records into the consumer.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public boolean visible = true;
    private final String name;
    private final float width;
    private final Map<String, ModelPart> children;

    /** The width is the box's size along x in pixels: a slim arm is 3, a wide one 4. */
    public ModelPart(String name, float x, float y, float z, float width, Map<String, ModelPart> children) {
        this.name = name;
        this.width = width;
        this.f_104200_ = x;
        this.f_104201_ = y;
        this.f_104202_ = z;
        this.children = children;
    }

    public ModelPart m_171324_(String child) {
        ModelPart part = children.get(child);
        if (part == null) {
            throw new NoSuchElementException("Can't find part " + child);
        }
        return part;
    }

    /** Moves to the pivot (in sixteenths of a block) and turns by the angles, Z then Y then X. */
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
    }

    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
        if (!visible) {
            return;
        }
        poseStack.m_85836_();
        m_104299_(poseStack);
        // Light and overlay are not recorded; the game bakes them into each vertex.
        consumer.parts.add(new VertexConsumer.Part(name, new Matrix4f(poseStack.m_85850_().m_252922_()), f_104203_, f_104204_, f_104205_, width));
        children.values().forEach(child -> child.render(poseStack, consumer, light, overlay));
        poseStack.m_85849_();
    }

    public void copyFrom(ModelPart other) {
        f_104200_ = other.f_104200_;
        f_104201_ = other.f_104201_;
        f_104202_ = other.f_104202_;
        f_104203_ = other.f_104203_;
        f_104204_ = other.f_104204_;
        f_104205_ = other.f_104205_;
    }
}
