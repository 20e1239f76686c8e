/*
 * Defers registration of two items: a BlockItem that places ModBlocks.MANNEQUIN, and a
 * MannequinHandbookItem whose properties are built with m_41487_(1).
 */
package com.beltalio.carliesmannequins.registry;

import com.beltalio.carliesmannequins.item.MannequinHandbookItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(
                    ForgeRegistries.ITEMS,
                    "carliesmannequins"
            );

    /**
     * The supplier reads ModBlocks.MANNEQUIN, so it depends on blocks being registered before
     * items, which is the order Forge's registry events follow.
     */
    public static final RegistryObject<Item> MANNEQUIN =
            ITEMS.register(
                    "mannequin",
                    () -> new BlockItem(
                            ModBlocks.MANNEQUIN.get(),
                            new Item.Properties()
                    )
            );
    public static final RegistryObject<Item> MANNEQUIN_HANDBOOK =
            ITEMS.register(
                    "mannequin_handbook",
                    () -> new MannequinHandbookItem(
                            new Item.Properties().m_41487_(1)
                    )
            );
    /**
     * The suppliers above run only after ITEMS has been attached to the mod event bus here.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
