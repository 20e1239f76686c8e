// Stand-in for Minecraft's Lighting (1.20.1): shader light setup, which the stand-in has none of.
package com.mojang.blaze3d.platform;

public class Lighting {
    public static void m_84931_() {
    }
}
