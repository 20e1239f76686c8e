// Stand-in for Minecraft's DoubleBlockHalf (1.20.1): the half of a two-block-tall block.
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf {
    UPPER, LOWER
}
