// Stand-in for Minecraft's Mob (1.20.1): the slot an item is worn in.
package net.minecraft.world.entity;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Unlike Minecraft's Mob, this one is no LivingEntity.
 */
public abstract class Mob {
    /** Armour goes to its own slot, a carved pumpkin to the head, an elytra to the chest, a shield to the off hand, anything else to the main hand. */
    public static EquipmentSlot m_147233_(ItemStack stack) {
        if (stack.getItem() instanceof ArmorItem armor) {
            return armor.getEquipmentSlot();
        }
        if (stack.m_150930_(Items.CARVED_PUMPKIN)) {
            return EquipmentSlot.HEAD;
        }
        if (stack.m_150930_(Items.f_42741_)) {
            return EquipmentSlot.CHEST;
        }
        return stack.m_150930_(Items.SHIELD) ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
    }
}
