// Stand-in for Minecraft's Items (1.20.1): the vanilla items the mod and a player's tries use.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The elytra, shield, sword and pumpkin are plain items in this stub, with none of the use or
 * placing behaviour of Minecraft's own item classes.
 */
public class Items {
    public static final Item f_42741_ = register("elytra", new Item(new Item.Properties().m_41487_(1)));
    public static final Item SHIELD = register("shield", new Item(new Item.Properties().m_41487_(1)));
    public static final Item IRON_SWORD = register("iron_sword", new Item(new Item.Properties().m_41487_(1)));
    public static final Item IRON_HELMET = register("iron_helmet", armor(EquipmentSlot.HEAD));
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", armor(EquipmentSlot.CHEST));
    public static final Item IRON_BOOTS = register("iron_boots", armor(EquipmentSlot.FEET));
    public static final Item CARVED_PUMPKIN = register("carved_pumpkin", new Item(new Item.Properties()));

    private static Item armor(EquipmentSlot slot) {
        return new ArmorItem("iron", slot, new Item.Properties().m_41487_(1));
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.put(new ResourceLocation(name), item);
        return item;
    }
}
