// Stand-in for Minecraft's VoxelShape (1.20.1): a shape made of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    public VoxelShape(AABB... boxes) {
        this.boxes = List.of(boxes);
    }

    public static VoxelShape block() {
        return new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));
    }

    public List<AABB> toAabbs() {
        return boxes;
    }
}
