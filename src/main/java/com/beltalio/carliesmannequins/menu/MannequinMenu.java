/*
 * Container menu for a mannequin's equipment: six mannequin slots for armour and hands, plus the
 * player's nine hotbar slots. Every slot is tied to the equipmentPageActive flag through a method
 * reference, so flipping that flag enables or disables all of them together. Shift-clicks move
 * items from the mannequin to the hotbar, or from the hotbar into the mannequin slot matching the
 * item's equipment slot. The constructor needs a MannequinBlockEntity at the given position in the
 * player's level and throws otherwise.
 */
package com.beltalio.carliesmannequins.menu;

import com.beltalio.carliesmannequins.block.entity.MannequinBlockEntity;
import com.beltalio.carliesmannequins.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class MannequinMenu extends AbstractContainerMenu {
    private final MannequinBlockEntity mannequin;
    private final BlockPos blockPos;
    /**
     * Starts false, so no slot is usable until something sets the equipment page active.
     */
    private boolean equipmentPageActive = false;

    public boolean isEquipmentPageActive() {
        return equipmentPageActive;
    }

    public void setEquipmentPageActive(boolean equipmentPageActive) {
        this.equipmentPageActive = equipmentPageActive;
    }
    
    private int getMannequinSlotForItem(ItemStack stack) {
        // Every EquipmentSlot case maps to a mannequin slot constant, so this switch returns for
        // any item; quickMove uses the result as the menu index to move into.
        EquipmentSlot equipmentSlot = Mob.m_147233_(stack);

        return switch (equipmentSlot) {
            case HEAD -> MannequinBlockEntity.SLOT_HELMET;
            case CHEST -> MannequinBlockEntity.SLOT_CHESTPLATE;
            case LEGS -> MannequinBlockEntity.SLOT_LEGGINGS;
            case FEET -> MannequinBlockEntity.SLOT_BOOTS;
            case MAINHAND -> MannequinBlockEntity.SLOT_MAIN_HAND;
            case OFFHAND -> MannequinBlockEntity.SLOT_OFF_HAND;
        };
    }

    public MannequinMenu(int containerId, Inventory playerInventory, BlockPos blockPos) {
        super(ModMenus.MANNEQUIN_MENU.get(), containerId);
        this.blockPos = blockPos;

        BlockEntity blockEntity = playerInventory.f_35978_.m_9236_().m_7702_(blockPos);

        if (blockEntity instanceof MannequinBlockEntity mannequinBlockEntity) {
            this.mannequin = mannequinBlockEntity;

            // Equipment slots are added before the hotbar, which fixes the menu indices quickMove
            // relies on: 0 to 5 for the mannequin and 6 to 14 for the hotbar.
            addEquipmentSlots(mannequinBlockEntity, playerInventory.f_35978_);
            addPlayerHotbar(playerInventory);

        } else {
            throw new IllegalStateException(
                    "Mannequin menu opened without a mannequin block entity at " + blockPos
            );
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        int startX = 41;
        int slotY = 282;
        int spacing = 20;

        for (int i = 0; i < 9; i++) {
            // Hotbar slot i sits at x = 41 + 20 * i, so slot 0 is at 41 and slot 8 at 201, all on
            // row 282.
            this.m_38897_(new EquipmentPagePlayerSlot(playerInventory, i, startX + i * spacing, slotY, this::isEquipmentPageActive
            ));
        }
    }

    private void addEquipmentSlots(MannequinBlockEntity mannequin, Player player) {
        this.m_38897_(new EquipmentPageSlot(mannequin.getEquipment(), MannequinBlockEntity.SLOT_HELMET, 51, 85, this::isEquipmentPageActive) {
            // The four armour slots accept only items whose equipment slot matches their own; the
            // two hand slots below keep the default check.
            @Override
            public boolean m_5857_(ItemStack stack) {
                return Mob.m_147233_(stack) == EquipmentSlot.HEAD;
            }
        });

        this.m_38897_(new EquipmentPageSlot(mannequin.getEquipment(), MannequinBlockEntity.SLOT_CHESTPLATE, 51, 118, this::isEquipmentPageActive) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return Mob.m_147233_(stack) == EquipmentSlot.CHEST;
            }
        });

        this.m_38897_(new EquipmentPageSlot(mannequin.getEquipment(), MannequinBlockEntity.SLOT_LEGGINGS, 51, 151, this::isEquipmentPageActive) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return Mob.m_147233_(stack) == EquipmentSlot.LEGS;
            }
        });

        this.m_38897_(new EquipmentPageSlot(mannequin.getEquipment(), MannequinBlockEntity.SLOT_BOOTS, 51, 185, this::isEquipmentPageActive) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return Mob.m_147233_(stack) == EquipmentSlot.FEET;
            }
        });

        this.m_38897_(new EquipmentPageSlot(mannequin.getEquipment(), MannequinBlockEntity.SLOT_MAIN_HAND, 175, 102, this::isEquipmentPageActive));

        this.m_38897_(new EquipmentPageSlot(mannequin.getEquipment(), MannequinBlockEntity.SLOT_OFF_HAND, 175, 135, this::isEquipmentPageActive));
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The +0.5 offsets measure from the centre of the mannequin's block, and the same limit is
        // applied again when the server handles SaveMannequinNamePacket.
        return player.m_20275_(
                blockPos.m_123341_() + 0.5,
                blockPos.m_123342_() + 0.5,
                blockPos.m_123343_() + 0.5
        ) <= 64.0;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot clickedSlot = this.f_38839_.get(index);

        // A slot without an item ends the move straight away with the empty stack.
        if (!clickedSlot.m_6657_()) {
            return ItemStack.f_41583_;
        }

        ItemStack clickedStack = clickedSlot.m_7993_();
        // The copy keeps the stack as it was before the move, so its count can be compared
        // afterwards and the copy returned to the caller.
        ItemStack originalStack = clickedStack.m_41777_();

        int mannequinStart = 0;
        int mannequinEnd = 6;

        int hotbarStart = 6;
        int hotbarEnd = 15;

        if (index >= mannequinStart && index < mannequinEnd) {
            if (!this.m_38903_(clickedStack, hotbarStart, hotbarEnd, false)) {
                return ItemStack.f_41583_;
            }
        }

        else if (index >= hotbarStart && index < hotbarEnd) {
            // Example: shift-clicking a helmet at hotbar index 8 gives SLOT_HELMET. The move is
            // then tried only within the range from that index to one past it.
            int targetMannequinSlot = getMannequinSlotForItem(clickedStack);

            if (targetMannequinSlot < 0) {
                return ItemStack.f_41583_;
            }

            if (!this.m_38903_(
                    clickedStack,
                    targetMannequinSlot,
                    targetMannequinSlot + 1,
                    false
            )) {
                return ItemStack.f_41583_;
            }
        }

        else {
            return ItemStack.f_41583_;
        }

        // An emptied slot is set to the empty stack; a partly moved one is only marked changed.
        if (clickedStack.m_41619_()) {
            clickedSlot.m_5852_(ItemStack.f_41583_);
        } else {
            clickedSlot.m_6654_();
        }

        // An unchanged count means nothing moved, so the empty stack is returned instead of the
        // copy.
        if (clickedStack.m_41613_() == originalStack.m_41613_()) {
            return ItemStack.f_41583_;
        }

        clickedSlot.m_142406_(player, clickedStack);

        return originalStack;
    }
}
