/*
 * Keeps a static, in-memory map from usernames to resolved profiles. Names are lower-cased on
 * every put and lookup, so Steve and steve share one entry. Null names or profiles are ignored,
 * and nothing here removes entries.
 */
package com.beltalio.carliesmannequins.client.skin;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;

public class SkinLookup {
    private static final Map<String, GameProfile> CACHE = new HashMap<>();

    public static GameProfile get(String name){
        if (name == null) {
            return null;
        }

        return CACHE.get(name.toLowerCase());
    }

    public static boolean contains(String username) {
        return username != null && CACHE.containsKey(username.toLowerCase());
    }

    public static void cacheProfile(String username, GameProfile profile) {
        if (username == null || profile == null) {
            return;
        }

        CACHE.put(username.toLowerCase(), profile);
    }
}
