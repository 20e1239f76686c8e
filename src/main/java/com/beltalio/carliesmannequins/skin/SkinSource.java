/*
 * Names the two skin sources and parses a stored name, treating null or unknown text as USERNAME.
 */
package com.beltalio.carliesmannequins.skin;

public enum SkinSource {
    USERNAME,
    CUSTOM_TEXTURE;

    public static SkinSource fromName(String raw) {
        if (raw == null) {
            return USERNAME;
        }

        try {
            // valueOf needs an exact, case-sensitive constant name, so "username" also falls back.
            return SkinSource.valueOf(raw);
        } catch (IllegalArgumentException exception) {
            return USERNAME;
        }
    }
}
