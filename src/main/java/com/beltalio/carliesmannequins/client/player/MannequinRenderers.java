/*
 * Keeps one default and one slim MannequinVanillaRenderer in static fields, created together by
 * initialize from an entity renderer context. The getters throw IllegalStateException until
 * initialize has run, so callers must initialize first or check isInitialized. Calling initialize
 * again replaces both renderers.
 */
package com.beltalio.carliesmannequins.client.player;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public final class MannequinRenderers {

    private static MannequinVanillaRenderer defaultRenderer;
    private static MannequinVanillaRenderer slimRenderer;

    /**
     * Private so the class serves only as a static holder.
     */
    private MannequinRenderers() {
    }

    public static void initialize(EntityRendererProvider.Context context) {
        defaultRenderer = new MannequinVanillaRenderer(context, false);
        slimRenderer = new MannequinVanillaRenderer(context, true);
    }

    public static MannequinVanillaRenderer getDefaultRenderer() {
        if (defaultRenderer == null) {
            throw new IllegalStateException("Default mannequin renderer has not been initialized");
        }
        return defaultRenderer;
    }

    public static MannequinVanillaRenderer getSlimRenderer() {
        if (slimRenderer == null) {
            throw new IllegalStateException("Slim mannequin renderer has not been initialized");
        }
        return slimRenderer;
    }

    /**
     * If building the slim renderer throws inside initialize, the default renderer is already set
     * but this still returns false.
     */
    public static boolean isInitialized() {
        return defaultRenderer != null && slimRenderer != null;
    }
}
