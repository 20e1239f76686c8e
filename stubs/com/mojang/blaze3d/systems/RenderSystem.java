// Stand-in for Minecraft's RenderSystem (1.20.1): GPU state, which the stand-in has none of.
package com.mojang.blaze3d.systems;

import org.joml.Vector3f;

public class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void enableDepthTest() {
    }

    public static void setShaderLights(Vector3f first, Vector3f second) {
    }
}
