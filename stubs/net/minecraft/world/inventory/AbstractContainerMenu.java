// Stand-in for Minecraft's AbstractContainerMenu (1.20.1): slots, the carried stack, clicks and merging.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    /**
     * Merges the stack into the slots from start to end (exclusive): first onto the same item, then
     * into empty slots, each only where mayPlace allows and up to the slot's limit.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int step = 0; step < end - start && !stack.m_41619_(); step++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - step : start + step);
                if (!slot.m_5857_(stack)) {
                    continue;
                }
                if (pass == 0) {
                    moved |= mergeOnto(slot, stack);
                } else if (slot.m_7993_().m_41619_()) {
                    // This fills every empty slot it reaches, where Minecraft's moveItemStackTo
                    // stops after the first one.
                    slot.m_5852_(stack.split(slot.getMaxStackSize(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** Adds what the slot's limit allows of the stack onto the same item there; true when any moved. */
    private static boolean mergeOnto(Slot slot, ItemStack stack) {
        ItemStack there = slot.m_7993_();
        int added = Math.min(stack.m_41613_(), slot.getMaxStackSize(stack) - there.m_41613_());
        if (there.m_41619_() || !ItemStack.m_150942_(there, stack) || added <= 0) {
            return false;
        }
        slot.m_5852_(new ItemStack(there.getItem(), there.m_41613_() + added));
        stack.setCount(stack.m_41613_() - added);
        return true;
    }

    /**
     * A click on a slot: a shift-click repeats quickMoveStack while it moves the same item; a plain
     * click picks up, puts down (where mayPlace allows, up to the slot's limit), merges or swaps.
     */
    public void clicked(int index, boolean quickMove, Player player) {
        Slot slot = f_38839_.get(index);
        if (quickMove) {
            ItemStack moved = m_7648_(player, index);
            while (!moved.m_41619_() && ItemStack.m_150942_(slot.m_7993_(), moved)) {
                moved = m_7648_(player, index);
            }
            return;
        }
        ItemStack there = slot.m_7993_();
        if (carried.m_41619_()) {
            if (!there.m_41619_()) {
                // This takes the whole stack without asking mayPickup, unlike Minecraft, which
                // also takes half on a right click.
                carried = slot.remove(there.m_41613_());
                slot.m_142406_(player, carried);
            }
        } else if (slot.m_5857_(carried)) {
            int limit = slot.getMaxStackSize(carried);
            if (there.m_41619_()) {
                slot.m_5852_(carried.split(limit));
            } else if (ItemStack.m_150942_(there, carried)) {
                mergeOnto(slot, carried);
            } else if (carried.m_41613_() <= limit) {
                slot.m_5852_(carried);
                carried = there;
            }
        }
        if (carried.m_41619_()) {
            carried = ItemStack.f_41583_;
        }
    }
}
