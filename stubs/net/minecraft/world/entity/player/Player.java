// Stand-in for Minecraft's Player (1.20.1): a profile, an inventory, a game mode and an open menu.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Every slot except the main hand is always empty in this stub, unlike Minecraft's player, which
 * also holds an off-hand item and armour.
 */
public class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    public boolean creative;
    public AbstractContainerMenu containerMenu;

    public Player(Level level, GameProfile gameProfile) {
        super(level);
        this.gameProfile = gameProfile;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getItem(inventory.selected) : ItemStack.f_41583_;
    }

    public boolean m_36170_(PlayerModelPart part) {
        return true;
    }

    public boolean m_7500_() {
        return creative;
    }

    /** Closes the open menu, handing what the cursor carries back to the inventory. */
    public void m_6915_() {
        if (containerMenu != null) {
            inventory.add(containerMenu.getCarried());
            containerMenu.setCarried(ItemStack.f_41583_);
        }
        containerMenu = null;
    }
}
