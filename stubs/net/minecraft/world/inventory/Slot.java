// Stand-in for Minecraft's Slot (1.20.1): one container slot at a place on a menu's screen.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Container container;
    private final int slot;
    /** The slot's position in its menu, set when the menu adds it. */
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public boolean m_6659_() {
        return true;
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public ItemStack m_7993_() {
        return container.getItem(slot);
    }

    public void m_5852_(ItemStack stack) {
        container.setItem(slot, stack);
        m_6654_();
    }

    /**
     * Empty here, where Minecraft's Slot tells its container it changed.
     */
    public void m_6654_() {
    }

    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    public int getMaxStackSize(ItemStack stack) {
        return Math.min(64, stack.getMaxStackSize());
    }

    /** Takes up to amount items out of the slot. */
    public ItemStack remove(int amount) {
        ItemStack rest = m_7993_().m_41777_();
        ItemStack taken = rest.split(amount);
        m_5852_(rest.m_41619_() ? ItemStack.f_41583_ : rest);
        return taken;
    }
}
