// Stand-in for Minecraft's DefaultPlayerSkin (1.20.1): the default skin and arm model for a player id.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
    /** "slim" or "default", decided by the id alone. */
    public static String m_118629_(UUID id) {
        return (id.hashCode() & 1) == 1 ? "slim" : "default";
    }

    public static ResourceLocation m_118627_(UUID id) {
        // Only two skins here; Minecraft picks among more defaults.
        return new ResourceLocation("slim".equals(m_118629_(id))
                ? "textures/entity/player/slim/alex.png"
                : "textures/entity/player/wide/steve.png");
    }
}
