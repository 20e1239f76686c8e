// Stand-in for Minecraft's Containers (1.20.1): drops item stacks into the world.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    /** Records the dropped stack and where, in the level. */
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        level.drops.add(new Level.Dropped(x, y, z, stack));
    }
}
