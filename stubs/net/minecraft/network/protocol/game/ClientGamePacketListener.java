// Stand-in for Minecraft's ClientGamePacketListener (1.20.1): the client's side of the play connection.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
