// Stand-in for Minecraft's OverlayTexture (1.20.1): the packed overlay for no hurt or flash tint.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 655360;
}
