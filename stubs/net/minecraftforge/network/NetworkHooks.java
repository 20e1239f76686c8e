// Stand-in for Forge's NetworkHooks (47): opens a menu on the server and its screen on the client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    /**
     * Builds the server menu through the provider, writes the position into the opening buffer,
     * rebuilds the client menu from it through the menu type, and opens the registered screen.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        player.m_6915_();
        int containerId = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(containerId, player.getInventory(), player);
        player.containerMenu = menu;

        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130064_(pos);
        // Unlike Forge, which sends the client a packet, this opens the client screen directly.
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer clientPlayer = minecraft.f_91074_;
        AbstractContainerMenu clientMenu = menu.getType().create(containerId, clientPlayer.getInventory(), buf);
        clientPlayer.containerMenu = clientMenu;
        minecraft.m_91152_(MenuScreens.create(menu.getType(), clientMenu, clientPlayer.getInventory(), provider.m_5446_()));
    }
}
