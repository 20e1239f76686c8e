// Stand-in for Minecraft's ArmorItem (1.20.1): an item worn in one equipment slot, of a named material.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final String material;
    private final EquipmentSlot slot;

    /**
     * Minecraft's ArmorItem takes an ArmorMaterial and an ArmorItem.Type instead.
     */
    public ArmorItem(String material, EquipmentSlot slot, Properties properties) {
        super(properties);
        this.material = material;
        this.slot = slot;
    }

    public EquipmentSlot getEquipmentSlot() {
        return slot;
    }

    public String getMaterialName() {
        return material;
    }
}
