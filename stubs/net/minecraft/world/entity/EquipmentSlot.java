// Stand-in for Minecraft's EquipmentSlot (1.20.1): where a living entity wears or holds an item.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
