/*
 * Finds a GameProfile for a username, taking it from SkinLookup when cached or else asking the
 * skull block entity's profile lookup and caching what comes back. The one-argument form only
 * fills the cache.
 */
package com.beltalio.carliesmannequins.client.skin;

import com.mojang.authlib.GameProfile;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.block.entity.SkullBlockEntity;

public class ProfileResolver {

    public static void resolve(String username) {
        resolve(username, null);
    }

    public static void resolve(String username, Consumer<GameProfile> onResolved) {
        if (username == null || username.isBlank()) {
            return;
        }

        GameProfile cached = SkinLookup.get(username);

        // A cache hit runs the callback at once on the calling thread, while a fresh lookup hands
        // it to the client's executor instead.
        if (cached != null) {
            if (onResolved != null) {
                onResolved.accept(cached);
            }

            return;
        }

        GameProfile requestProfile = new GameProfile(null, username);

        SkullBlockEntity.m_155738_(requestProfile, resolvedProfile -> {
            // A null result is neither cached nor reported, so onResolved is not called for that
            // lookup.
            if (resolvedProfile == null) {
                return;
            }

            SkinLookup.cacheProfile(username, resolvedProfile);

            if (onResolved != null) {
                Minecraft.m_91087_().execute(() -> onResolved.accept(resolvedProfile));
            }
        });
    }
}
