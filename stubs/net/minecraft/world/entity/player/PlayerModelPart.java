// Stand-in for Minecraft's PlayerModelPart (1.20.1): the parts of a player's skin that can be hidden.
package net.minecraft.world.entity.player;

public enum PlayerModelPart {
    CAPE, JACKET, LEFT_SLEEVE, RIGHT_SLEEVE, LEFT_PANTS_LEG, RIGHT_PANTS_LEG, HAT
}
