// Stand-in for Forge's SlotItemHandler (47): a menu slot over one slot of an item handler.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int handlerIndex;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(null, index, x, y);
        this.itemHandler = itemHandler;
        this.handlerIndex = index;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return !stack.m_41619_() && itemHandler.isItemValid(handlerIndex, stack);
    }

    @Override
    public ItemStack m_7993_() {
        return itemHandler.getStackInSlot(handlerIndex);
    }

    @Override
    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(handlerIndex, stack);
        m_6654_();
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        // This stub takes the lower of the two caps, while Forge simulates inserting a full stack
        // to find the limit.
        return Math.min(itemHandler.getSlotLimit(handlerIndex), stack.getMaxStackSize());
    }
}
