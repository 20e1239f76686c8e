/*
 * A player-inventory slot whose availability comes from a supplier each time it is asked, so the
 * owning menu can switch it on and off without rebuilding its slots.
 */
package com.beltalio.carliesmannequins.menu;

import java.util.function.BooleanSupplier;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;

public class EquipmentPagePlayerSlot extends Slot {
    private final BooleanSupplier activeSupplier;

    public EquipmentPagePlayerSlot(Container container, int index, int x, int y, BooleanSupplier activeSupplier) {
        super(container, index, x, y);
        this.activeSupplier = activeSupplier;
    }

    /**
     * Determine if the slot is enabled and can be used.
     */
    @Override
    public boolean m_6659_() {
        return activeSupplier.getAsBoolean();
    }
}
