/*
 * Holds the per-mannequin data: skin source, player and skin usernames, custom texture value,
 * pedestal, name-tag and cape flags, pose, and a six-slot one-item-per-slot equipment handler.
 * Setters mark the entity changed with m_6596_, and most then push an update through syncToClient,
 * which uses m_7260_. m_183515_ writes all of this to NBT and m_142466_ reads it back, and m_5995_
 * and m_58483_ reuse the same saved tag for client updates. Skin and pedestal setters also copy
 * HAS_SKIN or SHOW_PEDESTAL into the block states of both mannequin halves. The equipment is
 * offered to other code through getEquipment and the ITEM_HANDLER capability.
 */
package com.beltalio.carliesmannequins.block.entity;

import com.beltalio.carliesmannequins.block.MannequinBlock;
import com.beltalio.carliesmannequins.client.pose.MannequinPose;
import com.beltalio.carliesmannequins.registry.ModBlockEntities;
import com.beltalio.carliesmannequins.skin.SkinSource;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MannequinBlockEntity extends BlockEntity {

    /**
     * Slot indices 0 to 5 must stay below EQUIPMENT_SLOT_COUNT; MannequinBlock's drop loop and
     * getEquipmentItem rely on them.
     */
    public static final int SLOT_HELMET = 0;
    public static final int SLOT_CHESTPLATE = 1;
    public static final int SLOT_LEGGINGS = 2;
    public static final int SLOT_BOOTS = 3;
    public static final int SLOT_MAIN_HAND = 4;
    public static final int SLOT_OFF_HAND = 5;

    // Last known contents per slot, used to detect newly inserted items
    private final ItemStack[] previousEquipment = new ItemStack[EQUIPMENT_SLOT_COUNT];

    public static final int EQUIPMENT_SLOT_COUNT = 6;

    private String playerName = "";
    private String skinUsername = "";
    private SkinSource skinSource = SkinSource.USERNAME;
    private String customTextureValue = "";
    private boolean showPedestal = true;
    private boolean showNameTag = true;
    private boolean showCape = false;
    private MannequinPose pose = MannequinPose.STANDING;
    public boolean isShowingCape() {
        return showCape;
    }

    public void setShowCape(boolean showCape) {
        this.showCape = showCape;
        this.m_6596_();
        this.syncToClient();
    }

    /**
     * The handler is an anonymous subclass so it can reach the enclosing entity's level, position
     * and previousEquipment.
     */
    private final ItemStackHandler equipment = new ItemStackHandler(EQUIPMENT_SLOT_COUNT) {
        @Override
        protected void onContentsChanged(int slot) {
            ItemStack newStack = this.getStackInSlot(slot);
            ItemStack oldStack = previousEquipment[slot];

            // A sound counts as an insertion when the new stack is non-empty and either the slot
            // was empty before or ItemStack.m_150942_ returns false for the old and new stacks.
            // Taking an item out leaves newStack empty, so removal never plays the sound.
            boolean itemInserted = !newStack.m_41619_()
                    && (oldStack.m_41619_() || !ItemStack.m_150942_(oldStack, newStack));

            // The sound is played only when the entity has a level and f_46443_ is false.
            if (itemInserted && MannequinBlockEntity.this.f_58857_ != null && !MannequinBlockEntity.this.f_58857_.f_46443_) {
                MannequinBlockEntity.this.f_58857_.m_5594_(
                        null,
                        MannequinBlockEntity.this.f_58858_,
                        SoundEvents.f_11675_,
                        SoundSource.BLOCKS,
                        0.8F,
                        1.0F
                );
            }

            // A copy is stored so that later changes to the live slot stack cannot alter the
            // record used for the next comparison.
            previousEquipment[slot] = newStack.m_41777_();

        MannequinBlockEntity.this.m_6596_();
            MannequinBlockEntity.this.syncToClient();
        }
        @Override
        public int getSlotLimit(int slot) {
            // Each slot holds at most one item, even for stackable items.
            return 1; // every slot = 1 item
        }
    };
    /**
     * This field is not final because reviveCaps replaces it after invalidateCaps has invalidated
     * the old one.
     */
    private LazyOptional<IItemHandler> equipmentCapability = LazyOptional.of(() -> equipment);

    public MannequinBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MANNEQUIN.get(), pos, state);
        // Every slot of previousEquipment starts as ItemStack.f_41583_, so onContentsChanged never
        // reads a null entry.
        for (int i = 0; i < EQUIPMENT_SLOT_COUNT; i++) {
            previousEquipment[i] = ItemStack.f_41583_;
        }
    }

    public SkinSource getSkinSource() {
        return skinSource;
    }

    public String getCustomTextureValue() {
        return customTextureValue;
    }

    public ItemStackHandler getEquipment() {
        return equipment;
    }

    public ItemStack getEquipmentItem(int slot) {
        // An index outside 0 to 5 returns ItemStack.f_41583_ instead of reaching the handler.
        if (slot < 0 || slot >= EQUIPMENT_SLOT_COUNT) {
            return ItemStack.f_41583_;
        }

        return equipment.getStackInSlot(slot);
    }

    public String getPlayerName() {
        return playerName;
    }


    public MannequinPose getPose() {
        return pose;
    }


    public void setSkinSource(SkinSource skinSource) {
        // A null source falls back to USERNAME, so skinSource is never null when m_183515_ calls
        // name() on it.
        this.skinSource = skinSource == null ? SkinSource.USERNAME : skinSource;
        m_6596_();
        syncToClient();
    }

    public void setCustomTextureValue(String customTextureValue) {
        this.customTextureValue = customTextureValue == null ? "" : customTextureValue;
        m_6596_();
        syncToClient();
    }

    /**
     * skinUsername is kept equal to the new playerName, and a null name becomes an empty string,
     * which makes hasPlayerName false.
     */
    public void setPlayerName(String playerName) {
        this.playerName = playerName == null ? "" : playerName;
        this.skinUsername = this.playerName;

        this.updateHasSkinState(true);
        this.m_6596_();
        this.syncToClient();
    }

    /**
     * Switches to CUSTOM_TEXTURE but leaves playerName and skinUsername as they were.
     */
    public void setCustomSkin(String textureValue) {
        this.skinSource = SkinSource.CUSTOM_TEXTURE;
        this.customTextureValue = textureValue == null ? "" : textureValue;

        this.updateHasSkinState(true);
        this.m_6596_();
        this.syncToClient();
    }

    /**
     * Unlike setPlayerName, this also forces the USERNAME source and clears any custom texture
     * value.
     */
    public void useUsernameSkin(String username) {
        this.skinSource = SkinSource.USERNAME;
        this.playerName = username == null ? "" : username;
        this.skinUsername = this.playerName;
        this.customTextureValue = "";

        this.updateHasSkinState(true);
        this.m_6596_();
        this.syncToClient();
    }

    @Override
    public AABB getRenderBoundingBox() {
        // The box around this lower-half position is grown with a larger middle amount (2 against
        // 1) so the two-block-tall model stays inside it.
        return new AABB(this.f_58858_).m_82377_(
                1.0D,
                2.0D,
                1.0D
        );
    }
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);

        // Every key written here is read back under the same name in m_142466_.
        tag.m_128359_("SkinSource", skinSource.name());
        tag.m_128359_("CustomTextureValue", customTextureValue);
        tag.m_128359_("PlayerName", playerName);
        tag.m_128359_("SkinUsername", skinUsername);
        tag.m_128379_("ShowPedestal", showPedestal);
        tag.m_128379_("ShowNameTag", showNameTag);
        tag.m_128379_("ShowCape", showCape);
        tag.m_128359_("Pose", pose.name());
        tag.m_128365_("Equipment", equipment.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);

        // If PlayerName, SkinUsername or Pose is missing, the field keeps its current value. A
        // missing SkinSource, CustomTextureValue or ShowCape instead resets that field to its
        // default.
        if (tag.m_128441_("PlayerName")) {
            playerName = tag.m_128461_("PlayerName");
        }

        if (tag.m_128441_("SkinUsername")) {
            skinUsername = tag.m_128461_("SkinUsername");
        }

        if (tag.m_128441_("SkinSource")) {
            skinSource = SkinSource.fromName(tag.m_128461_("SkinSource"));
        } else {
            skinSource = SkinSource.USERNAME;
        }

        if (tag.m_128441_("CustomTextureValue")) {
            customTextureValue = tag.m_128461_("CustomTextureValue");
        } else {
            customTextureValue = "";
        }

        showPedestal = tag.m_128471_("ShowPedestal");
        showNameTag = tag.m_128471_("ShowNameTag");
        if (tag.m_128441_("Pose")) {
            // Enum valueOf throws IllegalArgumentException for a name that is not a MannequinPose
            // constant.
            pose = MannequinPose.valueOf(tag.m_128461_("Pose"));
        }

        if (tag.m_128441_("Equipment")) {
            equipment.deserializeNBT(tag.m_128469_("Equipment"));
        }
        if (tag.m_128441_("ShowCape")) {
            showCape = tag.m_128471_("ShowCape");
        } else {
            showCape = false;
        }

        // previousEquipment is re-copied from the loaded slots so the next change is compared
        // against what was actually loaded.
        for (int i = 0; i < EQUIPMENT_SLOT_COUNT; i++) {
            previousEquipment[i] = equipment.getStackInSlot(i).m_41777_();
        }
    }

    @Override
    public CompoundTag m_5995_() {
        // The client update tag is the full saved tag, so clients get every field written by
        // m_183515_.
        return this.m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public String getSkinUsername() {
        return skinUsername;
    }

    public boolean hasPlayerName() {
        return !playerName.isEmpty();
    }

    public boolean isShowingPedestal() {
        return showPedestal;
    }

    public void setShowPedestal(boolean showPedestal) {
        this.showPedestal = showPedestal;
        this.m_6596_();

        // SHOW_PEDESTAL is written to the lower state, and to the state one block up only when
        // that block is still the same block type.
        if (this.f_58857_ != null) {
            this.f_58857_.m_7731_(
                    this.f_58858_,
                    this.m_58900_().m_61124_(MannequinBlock.SHOW_PEDESTAL, showPedestal),
                    3
            );

            BlockState upperState = this.f_58857_.m_8055_(this.f_58858_.m_7494_());

            if (upperState.m_60713_(this.m_58900_().m_60734_())) {
                this.f_58857_.m_7731_(
                        this.f_58858_.m_7494_(),
                        upperState.m_61124_(MannequinBlock.SHOW_PEDESTAL, showPedestal),
                        3
                );
            }
        }
    }
    public boolean isShowingNameTag() {
        return showNameTag;
    }

    public void setShowNameTag(boolean showNameTag) {

        this.showNameTag = showNameTag;
        this.m_6596_();

        if (this.f_58857_ != null) {
            // The state is passed unchanged as both old and new value, so this sends an update to
            // clients without altering the block.
            this.f_58857_.m_7260_(
                    this.f_58858_,
                    this.m_58900_(),
                    this.m_58900_(),
                    3
            );
        }
    }
    public void setPose(MannequinPose pose) {

        this.pose = pose;

        System.out.println("BLOCK ENTITY STORED: " + this.pose);

        m_6596_();

        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(
                    this.f_58858_,
                    this.m_58900_(),
                    this.m_58900_(),
                    3
            );
        }
    }
    /**
     * With no level attached, for example before the entity is placed, the update is skipped; the
     * fields are still saved because callers call m_6596_ themselves.
     */
    private void syncToClient() {
        if (this.f_58857_ == null) {
            return;
        }

        this.f_58857_.m_7260_(
                this.f_58858_,
                this.m_58900_(),
                this.m_58900_(),
                3
        );
    }

    /**
     * Each half is checked against this entity's block before HAS_SKIN is set, so a position
     * already holding another block is never given that property.
     */
    private void updateHasSkinState(boolean hasSkin) {
        if (this.f_58857_ == null) {
            return;
        }

        BlockState lowerState = this.f_58857_.m_8055_(this.f_58858_);

        if (lowerState.m_60713_(this.m_58900_().m_60734_())) {
            this.f_58857_.m_7731_(
                    this.f_58858_,
                    lowerState.m_61124_(MannequinBlock.HAS_SKIN, hasSkin),
                    3
            );
        }

        BlockPos upperPos = this.f_58858_.m_7494_();
        BlockState upperState = this.f_58857_.m_8055_(upperPos);

        if (upperState.m_60713_(this.m_58900_().m_60734_())) {
            this.f_58857_.m_7731_(
                    upperPos,
                    upperState.m_61124_(MannequinBlock.HAS_SKIN, hasSkin),
                    3
            );
        }
    }
    @Override
    public <T> LazyOptional<T> getCapability(
            @NotNull Capability<T> capability,
            @Nullable Direction side
    ) {
        // The equipment handler is returned for every side, including a null side; other
        // capabilities go to the superclass.
        if (capability == ForgeCapabilities.ITEM_HANDLER) {
            return equipmentCapability.cast();
        }

        return super.getCapability(capability, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating the optional signals holders of the old reference that the handler is no
        // longer offered.
        equipmentCapability.invalidate();
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        equipmentCapability = LazyOptional.of(() -> equipment);
    }

}
