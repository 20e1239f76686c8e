// Stand-in for Minecraft's AbstractContainerScreen (1.20.1): a menu's screen, centred, with its slots' hit test.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.joml.Matrix4f;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;
    protected final T f_97732_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    public int getGuiLeft() {
        return f_97735_;
    }

    public int getGuiTop() {
        return f_97736_;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    /** Background, widgets, then the items of the active slots and the labels. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6659_() && slot.m_6657_()) {
                Matrix4f at = new Matrix4f().translation(f_97735_ + slot.x, f_97736_ + slot.y, 0);
                graphics.m_280091_().items.add(new net.minecraft.client.renderer.MultiBufferSource.BufferSource.Item(slot.m_7993_(), "slot", at));
            }
        }
        m_280003_(graphics, mouseX, mouseY);
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    protected void m_181908_() {
    }

    @Override
    public void tick() {
        m_181908_();
    }

    /** The active slot whose 16-pixel square (and one pixel round it) holds the point, or null. */
    public Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            double x = mouseX - f_97735_ - slot.x;
            double y = mouseY - f_97736_ - slot.y;
            if (slot.m_6659_() && x >= -1 && x < 17 && y >= -1 && y < 17) {
                return slot;
            }
        }
        return null;
    }

    /** Widgets first; otherwise a click on a slot goes to the game, a shift-click as a quick move. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        Slot slot = findSlot(mouseX, mouseY);
        // Only a left click on a slot is handled; Minecraft also takes right and middle clicks,
        // clicks outside the window and drag-spreading.
        if (slot == null || button != 0) {
            return false;
        }
        f_96541_.handleInventoryMouseClick(slot.index, hasShiftDown());
        return true;
    }

    /** The inventory key closes the screen too. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (super.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (f_96541_.f_91066_.f_92092_.m_90832_(keyCode, scanCode)) {
            onClose();
            return true;
        }
        // The hotbar number keys and the drop key on a hovered slot are not handled, unlike
        // Minecraft.
        return false;
    }

    @Override
    public void onClose() {
        f_96541_.f_91074_.m_6915_();
    }
}
