/*
 * A button that replaces the default look with its own background image and centered text, swaps
 * to a hover image while the pointer is over it, and overrides the sound hook to play its own
 * sound.
 */
package com.beltalio.carliesmannequins.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;

public class NotebookButton extends Button {
    private static final ResourceLocation BUTTON = ResourceLocation.fromNamespaceAndPath("carliesmannequins", "textures/gui/button.png");
    private static final ResourceLocation BUTTON_HOVER = ResourceLocation.fromNamespaceAndPath("carliesmannequins", "textures/gui/button_hover.png");

    public NotebookButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress, f_252438_);
    }

    @Override
    public void m_7435_(SoundManager soundHandler) {
        // Plays the given sound event at pitch 1 in place of the parent's click.
        soundHandler.m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_11713_, 1f));
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The hover check is made on every draw, so the image changes as soon as the pointer
        // enters or leaves.
        ResourceLocation texture = m_274382_() ? BUTTON_HOVER : BUTTON;
        RenderSystem.enableBlend();
        // Texture size is passed as the button's own width and height, so the whole image is
        // fitted to the button area whatever its file size.
        guiGraphics.m_280163_(texture, m_252754_(), m_252907_(), 0, 0, f_93618_, f_93619_, f_93618_, f_93619_);
        RenderSystem.disableBlend();

        // Text is drawn directly through the font rather than the parent's label code, so the
        // fixed color below is used.
        Font font = Minecraft.m_91087_().f_91062_;
        // Button text style (centered)
        int color = 0x3A2E1F;
        font.m_272077_(
                m_6035_(),
                m_252754_() + f_93618_ / 2f - (float) font.m_92852_(m_6035_()) / 2,
                m_252907_() + (f_93619_ - 8) / 2f,
                color,
                false,
                guiGraphics.m_280168_().m_85850_().m_252922_(),
                guiGraphics.m_280091_(),
                Font.DisplayMode.NORMAL,
                0,
                15728880
        );
    }
}
