// Stand-in for Minecraft's LocalPlayer (1.20.1): the client's own player, connected to its server-side self.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends AbstractClientPlayer {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, GameProfile profile, ServerPlayer serverPlayer) {
        super(level, profile);
        this.serverPlayer = serverPlayer;
    }

    /** Closes the menu on both sides and the screen. */
    @Override
    public void m_6915_() {
        // Calls the server player directly; Minecraft sends a packet instead.
        serverPlayer.m_6915_();
        super.m_6915_();
        Minecraft.m_91087_().m_91152_(null);
    }
}
