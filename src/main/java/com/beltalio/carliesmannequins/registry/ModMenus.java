/*
 * Registers the mannequin menu type; IForgeMenuType.create lets the client build a MannequinMenu
 * from extra data sent along when the menu is opened.
 */
package com.beltalio.carliesmannequins.registry;

import com.beltalio.carliesmannequins.menu.MannequinMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "carliesmannequins");

    public static final RegistryObject<MenuType<MannequinMenu>> MANNEQUIN_MENU =
            MENUS.register(
                    "mannequin_menu",
                    () -> IForgeMenuType.create(
                            (windowId, inventory, data) ->
                                    new MannequinMenu(
                                            windowId,
                                            inventory,
                                            data.m_130135_()
                                    )
                    )
            );

    /**
     * The menu type exists only after this has been given the mod event bus.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
