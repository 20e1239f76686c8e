// Stand-in for Minecraft's ServerPlayer (1.20.1): the server's side of a connected player.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(Level level, GameProfile profile) {
        super(level, profile);
    }

    public int nextContainerCounter() {
        return containerCounter = containerCounter % 100 + 1;
    }
}
