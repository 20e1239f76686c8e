// Stand-in for Minecraft's Tag (1.20.1): any value an NBT compound can hold.
package net.minecraft.nbt;

public interface Tag {
}
