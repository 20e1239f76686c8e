// Stand-in for Minecraft's RenderShape (1.20.1): how a block's model is drawn.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL
}
