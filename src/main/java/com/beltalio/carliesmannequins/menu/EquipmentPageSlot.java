package com.beltalio.carliesmannequins.menu;

import java.util.function.BooleanSupplier;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Mannequin equipment slot whose enabled state is read from the supplier on every check, like
 * EquipmentPagePlayerSlot for the hotbar.
 */
public class EquipmentPageSlot extends SlotItemHandler {
    private final BooleanSupplier activeSupplier;

    public EquipmentPageSlot(IItemHandler itemHandler, int index, int x, int y, BooleanSupplier activeSupplier) {
        super(itemHandler, index, x, y);
        this.activeSupplier = activeSupplier;
    }

    /**
     * Read on every check rather than cached, so switching pages shows or hides the slot at once.
     */
    @Override
    public boolean m_6659_() {
        return activeSupplier.getAsBoolean();
    }
}
