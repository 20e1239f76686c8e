// Stand-in for Minecraft's Minecraft (1.20.1): the client, with its level, player, screen and managers.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class Minecraft {
    private static Minecraft instance;
    public final ClientLevel f_91073_;
    public final LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public Screen screen;
    /** The scaled window size that screens are laid out in. */
    public final int guiWidth = 640;
    public final int guiHeight = 360;
    public String clipboard = "";
    public boolean shiftDown;
    private final SoundManager soundManager = new SoundManager();
    private final SkinManager skinManager = new SkinManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public Minecraft(ClientLevel level, LocalPlayer player) {
        this.f_91073_ = level;
        this.f_91074_ = player;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /** Shows the screen, laid out at the window's size; null closes the current one. */
    public void m_91152_(Screen screen) {
        // Does not call removed() on the old screen, as Minecraft does.
        this.screen = screen;
        if (screen != null) {
            screen.init(this, guiWidth, guiHeight);
        }
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public SkinManager m_91109_() {
        return skinManager;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    /**
     * Runs at once; Minecraft queues tasks sent from other threads.
     */
    public void execute(Runnable task) {
        task.run();
    }

    /**
     * Stands in for the client's game mode: the click is carried out on the server's menu, and every
     * slot and the carried stack are then copied to the client's menu.
     */
    public void handleInventoryMouseClick(int slotIndex, boolean quickMove) {
        ServerPlayer serverPlayer = f_91074_.serverPlayer;
        AbstractContainerMenu serverMenu = serverPlayer.containerMenu;
        AbstractContainerMenu clientMenu = f_91074_.containerMenu;
        if (serverMenu == null || clientMenu == null || serverMenu.containerId != clientMenu.containerId) {
            return;
        }
        serverMenu.clicked(slotIndex, quickMove, serverPlayer);
        for (int i = 0; i < serverMenu.f_38839_.size(); i++) {
            ItemStack there = serverMenu.f_38839_.get(i).m_7993_();
            Slot shown = clientMenu.f_38839_.get(i);
            if (!ItemStack.m_150942_(there, shown.m_7993_()) || there.m_41613_() != shown.m_7993_().m_41613_()) {
                shown.m_5852_(there.m_41777_());
            }
        }
        clientMenu.setCarried(serverMenu.getCarried().m_41777_());
    }
}
