// Stand-in for authlib's Property (Minecraft 1.20.1): a named profile value such as "textures".
package com.mojang.authlib.properties;

/**
 * Has no signature, unlike authlib's.
 */
public record Property(String name, String value) {
    public String getValue() {
        return value;
    }
}
