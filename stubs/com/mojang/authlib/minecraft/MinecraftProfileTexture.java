// Stand-in for authlib's MinecraftProfileTexture (Minecraft 1.20.1): a texture URL with its metadata.
package com.mojang.authlib.minecraft;

import java.util.Map;

public class MinecraftProfileTexture {
    private final String url;
    private final Map<String, String> metadata;

    public MinecraftProfileTexture(String url, Map<String, String> metadata) {
        this.url = url;
        this.metadata = metadata;
    }

    /** The last path segment of the URL, without an extension. */
    public String getHash() {
        String file = url.substring(url.lastIndexOf('/') + 1);
        return file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
    }

    public String getMetadata(String key) {
        return metadata == null ? null : metadata.get(key);
    }

    public enum Type {
        SKIN, CAPE, ELYTRA
    }
}
