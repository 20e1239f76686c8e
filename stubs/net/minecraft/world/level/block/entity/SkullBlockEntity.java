// Stand-in for Minecraft's SkullBlockEntity (1.20.1): its profile lookup, standing in for Mojang's profile service offline.
package net.minecraft.world.level.block.entity;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

public class SkullBlockEntity {
    /** Set by a test to hold lookups here until it answers them, as a slow profile service would. */
    public static List<Runnable> waiting;

    /**
     * A valid player name (3 to 16 letters, digits or underscores) resolves to a profile with the
     * offline-mode id for that name and no textures; anything else yields null.
     */
    public static void m_155738_(GameProfile profile, Consumer<GameProfile> onResolved) {
        if (waiting != null) {
            waiting.add(() -> answer(profile, onResolved));
            return;
        }
        answer(profile, onResolved);
    }

    private static void answer(GameProfile profile, Consumer<GameProfile> onResolved) {
        String name = profile == null ? null : profile.getName();
        if (name == null || !name.matches("[A-Za-z0-9_]{3,16}")) {
            onResolved.accept(null);
            return;
        }
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        onResolved.accept(new GameProfile(id, name));
    }
}
