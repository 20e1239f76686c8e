// Stand-in for Minecraft's SkinManager (1.20.1): reads a profile's textures property and names a location per texture.
package net.minecraft.client.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.properties.Property;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class SkinManager {
    /**
     * The SKIN and CAPE entries of the profile's base64 JSON "textures" value, with the skin's
     * metadata; empty when the profile has none or the value cannot be read.
     */
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> m_118815_(GameProfile profile) {
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> result = new EnumMap<>(MinecraftProfileTexture.Type.class);
        Property property = profile.getProperties().get("textures");
        if (property == null) {
            return result;
        }
        try {
            String json = new String(Base64.getDecoder().decode(property.getValue()), StandardCharsets.UTF_8);
            JsonObject textures = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("textures");
            for (MinecraftProfileTexture.Type type : MinecraftProfileTexture.Type.values()) {
                JsonObject entry = textures.getAsJsonObject(type.name());
                if (entry == null || !entry.has("url")) {
                    continue;
                }
                Map<String, String> metadata = new HashMap<>();
                if (entry.has("metadata")) {
                    entry.getAsJsonObject("metadata").entrySet().forEach(e -> metadata.put(e.getKey(), e.getValue().getAsString()));
                }
                result.put(type, new MinecraftProfileTexture(entry.get("url").getAsString(), metadata));
            }
        } catch (RuntimeException unreadable) {
            result.clear();
        }
        return result;
    }

    /** The profile's skin, or the default skin for its id. */
    public ResourceLocation m_240306_(GameProfile profile) {
        MinecraftProfileTexture skin = m_118815_(profile).get(MinecraftProfileTexture.Type.SKIN);
        return skin != null ? m_118825_(skin, MinecraftProfileTexture.Type.SKIN) : DefaultPlayerSkin.m_118627_(profile.getId());
    }

    public ResourceLocation m_118825_(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        // Names a location without loading anything; Minecraft downloads the texture and names it
        // by a SHA-1 of the hash.
        return new ResourceLocation(type.name().toLowerCase() + "s/" + texture.getHash().toLowerCase());
    }
}
