// Stand-in for Minecraft's CollisionContext (1.20.1): who a shape is asked for.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
