// Stand-in for Minecraft's EditBox (1.20.1): a text field that keeps at most its maximum length and reports each change.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        changed();
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public String m_94155_() {
        return value;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) {
            m_94144_(value);
        }
    }

    private void changed() {
        if (responder != null) {
            responder.accept(value);
        }
    }

    /**
     * There is no cursor: text always goes on the end, where Minecraft inserts at the cursor and
     * replaces any selection.
     */
    private void insertText(String text) {
        String joined = value + text;
        value = joined.length() > maxLength ? joined.substring(0, maxLength) : joined;
        changed();
    }

    /** A focused box takes printable characters. */
    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!m_93696_() || !visible || codePoint < 32 || codePoint == 127 || codePoint == '\u00a7') {
            return false;
        }
        insertText(Character.toString(codePoint));
        return true;
    }

    /** A focused box takes Backspace and Ctrl+V; other keys arrive as typed characters. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!m_93696_() || !visible) {
            return false;
        }
        if (keyCode == 259) {
            if (!value.isEmpty()) {
                value = value.substring(0, value.length() - 1);
                changed();
            }
            return true;
        }
        if (keyCode == 86 && (modifiers & 2) != 0) {
            insertText(Minecraft.m_91087_().clipboard);
            return true;
        }
        // Arrows, Delete, Home, End and Ctrl+A, C or X are not handled here, unlike Minecraft.
        return false;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        font.m_271703_(value, m_252754_() + 4, m_252907_() + (f_93619_ - 8) / 2f, 0xE0E0E0, true,
                graphics.m_280168_().m_85850_().m_252922_(), graphics.m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880);
    }
}
