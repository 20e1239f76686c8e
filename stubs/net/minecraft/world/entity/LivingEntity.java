// Stand-in for Minecraft's LivingEntity (1.20.1): an entity with body and head rotations and equipment.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Each hand is looked up through the abstract per-slot getter, so a subclass decides what it
 * holds; the last boolean query always gives false here.
 */
public abstract class LivingEntity extends Entity {
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;

    protected LivingEntity(Level level) {
        super(level);
    }

    public abstract ItemStack m_6844_(EquipmentSlot slot);

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
    }

    public boolean m_21255_() {
        return false;
    }
}
