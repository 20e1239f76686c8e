/*
 * Stands in for a player entity while a mannequin is rendered. It answers equipment, skin, cape
 * and model-part queries from its own fields instead of a real player's state. Equipment arrives
 * either from a MannequinBlockEntity, slot by slot, or as six explicit stacks. The skin and cape
 * fall back to the profile's textures only when no override is set. A cape counts as loaded only
 * once a cape override exists, and it is shown only while capeVisible is also true.
 */
package com.beltalio.carliesmannequins.client.player;

import com.beltalio.carliesmannequins.block.entity.MannequinBlockEntity;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class MannequinRenderPlayer extends AbstractClientPlayer {

    /**
     * All six slots start with the same shared default stack until copyEquipmentFrom or
     * setEquipment runs.
     */
    private ItemStack helmet = ItemStack.f_41583_;
    private ItemStack chestplate = ItemStack.f_41583_;
    private ItemStack leggings = ItemStack.f_41583_;
    private ItemStack boots = ItemStack.f_41583_;
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;

    /**
     * True by default, so once a cape override is set the cape shows unless setCapeVisible(false)
     * is called.
     */
    private boolean capeVisible = true;

    /** Override the normal GameProfile skin. */
    private @Nullable ResourceLocation skinOverride;

    /** Override the normal GameProfile cape. */
    private @Nullable ResourceLocation capeOverride;

    public MannequinRenderPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
        this.m_20242_(true);
        this.f_19794_ = true;
    }

    /**
     * Sync equipment from block entity (first load + item refresh)
     */
    public void copyEquipmentFrom(MannequinBlockEntity mannequin) {
        // Unlike setEquipment, this has no null guard, so getEquipmentItem must return a non-null
        // stack for each of the six slot constants or this throws.
        this.helmet     = mannequin.getEquipmentItem(MannequinBlockEntity.SLOT_HELMET).m_41777_();
        this.chestplate = mannequin.getEquipmentItem(MannequinBlockEntity.SLOT_CHESTPLATE).m_41777_();
        this.leggings   = mannequin.getEquipmentItem(MannequinBlockEntity.SLOT_LEGGINGS).m_41777_();
        this.boots      = mannequin.getEquipmentItem(MannequinBlockEntity.SLOT_BOOTS).m_41777_();
        this.mainHand   = mannequin.getEquipmentItem(MannequinBlockEntity.SLOT_MAIN_HAND).m_41777_();
        this.offHand    = mannequin.getEquipmentItem(MannequinBlockEntity.SLOT_OFF_HAND).m_41777_();
    }

    public void setEquipment(
            ItemStack helmet,
            ItemStack chestplate,
            ItemStack leggings,
            ItemStack boots,
            ItemStack mainHand,
            ItemStack offHand
    ) {
        this.helmet = safeCopy(helmet);
        this.chestplate = safeCopy(chestplate);
        this.leggings = safeCopy(leggings);
        this.boots = safeCopy(boots);
        this.mainHand = safeCopy(mainHand);
        this.offHand = safeCopy(offHand);
    }

    private ItemStack safeCopy(ItemStack stack) {
        // A null argument clears the slot to the default stack instead of throwing, so callers may
        // pass null for any slot.
        return stack == null ? ItemStack.f_41583_ : stack.m_41777_();
    }

    /**
     * Optional: override the player's skin texture used for rendering.
     * This does NOT modify the GameProfile or PlayerInfo.
     */
    public void setSkinOverride(@Nullable ResourceLocation skin) {
        this.skinOverride = skin;
    }

    @Override
    public boolean m_21255_() {
        return false;
    }

    // Use the override for the skin texture
    @Override
    public ResourceLocation m_108560_() {
        // A null override falls through to the profile's skin, so setSkinOverride(null) restores
        // the normal texture.
        if (skinOverride != null) return skinOverride;
        return super.m_108560_();
    }

    /** Optional: override the player's cape texture used for rendering. */
    public void setCapeOverride(@Nullable ResourceLocation cape) {
        this.capeOverride = cape;
    }

    // A cape only counts as loaded when a cape override is provided
    @Override
    public boolean m_108555_() {
        return capeOverride != null;
    }

    @Override
    public ResourceLocation m_108561_() {
        if (capeOverride != null) return capeOverride;
        return super.m_108561_();
    }


    // Equipment comes from the mannequin's own inventory, not vanilla slots
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        // The switch expression has no default, and it compiles because these six cases cover
        // every EquipmentSlot constant the library defines.
        return switch (slot) {
            case HEAD  -> helmet;
            case CHEST -> chestplate;
            case LEGS  -> leggings;
            case FEET  -> boots;
            case MAINHAND -> mainHand;
            case OFFHAND  -> offHand;
        };
    }

    @Override
    public ItemStack m_21205_() { return mainHand; }

    @Override
    public ItemStack m_21206_() { return offHand; }

    public void setCapeVisible(boolean visible) {
        this.capeVisible = visible;
    }

    @Override
    public boolean m_36170_(PlayerModelPart part) {
        // The cape is the only part that can be hidden; every other part is reported as shown.
        if (part == PlayerModelPart.CAPE) {
            return capeVisible;
        }

        // Always show jacket, hat, sleeves, pants, etc.
        return true;
    }

    @Override
    public boolean m_5833_() {
        return false;
    }

    @Override
    public boolean m_7500_() {
        return false;
    }



}
