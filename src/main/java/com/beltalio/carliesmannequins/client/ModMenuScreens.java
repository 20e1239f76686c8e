/*
 * Registers the client screen for the mannequin menu type, so opening that menu builds a
 * MannequinScreen from the menu, player inventory and title.
 */
package com.beltalio.carliesmannequins.client;

import com.beltalio.carliesmannequins.menu.MannequinMenu;
import com.beltalio.carliesmannequins.registry.ModMenus;
import com.beltalio.carliesmannequins.screen.MannequinScreen;

import net.minecraft.client.gui.screens.MenuScreens;

public class ModMenuScreens {
    public static void register() {
        MenuScreens.m_96206_(
                ModMenus.MANNEQUIN_MENU.get(),
                (MenuScreens.ScreenConstructor<MannequinMenu, MannequinScreen>)
                        (menu, inventory, title) -> new MannequinScreen(menu, inventory, title)
        );
    }
}
