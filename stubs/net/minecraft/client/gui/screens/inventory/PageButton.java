// Stand-in for Minecraft's PageButton (1.20.1): a book's page-turn arrow.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

public class PageButton extends Button {
    public final boolean isForward;
    private final boolean playTurnSound;

    public PageButton(int x, int y, boolean isForward, OnPress onPress, boolean playTurnSound) {
        // The empty label is all Button draws here; Minecraft draws the book's arrow texture
        // instead.
        super(x, y, 23, 13, Component.m_237113_(""), onPress, f_252438_);
        this.isForward = isForward;
        this.playTurnSound = playTurnSound;
    }

    @Override
    public void m_7435_(SoundManager soundManager) {
        if (playTurnSound) {
            soundManager.m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_11713_, 1.0F));
        }
    }
}
