// Stand-in for Minecraft's VertexConsumer (1.20.1): records each model part drawn into it, with its transform, angles and width.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class VertexConsumer {
    public final List<Part> parts = new ArrayList<>();

    public record Part(String name, Matrix4f pose, float xRot, float yRot, float zRot, float width) {
    }
}
