// Stand-in for Forge's ItemStackHandler (47): stacks in slots with limits, change callbacks and NBT.
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    @Override
    public int getSlots() {
        return stacks.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        // A slot out of range throws ArrayIndexOutOfBoundsException here, while Forge throws a
        // RuntimeException naming the valid range.
        return stacks[slot];
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    /** Inserts what fits under the slot's limit and returns the rest. */
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !isItemValid(slot, stack)) {
            return stack;
        }
        ItemStack there = stacks[slot];
        if (!there.m_41619_() && !ItemStack.m_150942_(there, stack)) {
            return stack;
        }
        int limit = Math.min(getSlotLimit(slot), stack.getMaxStackSize());
        int added = Math.min(stack.m_41613_(), limit - there.m_41613_());
        if (added <= 0) {
            return stack;
        }
        if (!simulate) {
            // This stub builds stacks from item and count alone, so the inserted stack's NBT is
            // lost here and in the remainder, while Forge copies the tag.
            stacks[slot] = new ItemStack(stack.getItem(), there.m_41613_() + added);
            onContentsChanged(slot);
        }
        return added == stack.m_41613_() ? ItemStack.f_41583_ : new ItemStack(stack.getItem(), stack.m_41613_() - added);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack there = stacks[slot];
        if (amount <= 0 || there.m_41619_()) {
            return ItemStack.f_41583_;
        }
        ItemStack rest = there.m_41777_();
        ItemStack taken = rest.split(amount);
        if (!simulate) {
            stacks[slot] = rest.m_41619_() ? ItemStack.f_41583_ : rest;
            onContentsChanged(slot);
        }
        return taken;
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    protected void onContentsChanged(int slot) {
    }

    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.length; i++) {
            if (!stacks[i].m_41619_()) {
                CompoundTag item = stacks[i].save(new CompoundTag());
                item.putInt("Slot", i);
                items.add(item);
            }
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Items", items);
        tag.putInt("Size", stacks.length);
        return tag;
    }

    /** Replaces every slot with the saved contents; no change callbacks run. */
    public void deserializeNBT(CompoundTag tag) {
        // Forge then calls an onLoad hook, which this stub lacks.
        stacks = new ItemStack[tag.m_128441_("Size") ? tag.getInt("Size") : stacks.length];
        Arrays.fill(stacks, ItemStack.f_41583_);
        for (CompoundTag item : tag.getList("Items")) {
            int slot = item.getInt("Slot");
            if (slot >= 0 && slot < stacks.length) {
                stacks[slot] = ItemStack.of(item);
            }
        }
    }
}
