// Stand-in for Minecraft's Button (1.20.1): a widget that runs its OnPress when clicked.
package net.minecraft.client.gui.components;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public static final CreateNarration f_252438_ = Supplier::get;
    protected final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // Only clicks press it here; Minecraft's button also presses on Enter or Space.
        onPress.onPress(this);
    }

    /** Draws the label in the middle of the button. */
    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // No background is drawn, unlike Minecraft.
        Font font = Minecraft.m_91087_().f_91062_;
        font.m_272077_(m_6035_(), m_252754_() + (f_93618_ - font.m_92852_(m_6035_())) / 2f, m_252907_() + (f_93619_ - 8) / 2f,
                0xFFFFFF, true, graphics.m_280168_().m_85850_().m_252922_(), graphics.m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public interface CreateNarration {
        Component createNarrationMessage(Supplier<Component> defaultNarration);
    }
}
