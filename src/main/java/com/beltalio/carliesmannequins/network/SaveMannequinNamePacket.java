/*
 * Carries a mannequin's settings from the client to the server: position, player name, name-tag,
 * pedestal and cape toggles, pose, skin source and custom texture value. The buffer constructor
 * reads the fields in exactly the order toBytes writes them. handle applies the values to the
 * MannequinBlockEntity at that position once the sender is known, is within range and the block is
 * a mannequin.
 */
package com.beltalio.carliesmannequins.network;

import com.beltalio.carliesmannequins.block.entity.MannequinBlockEntity;
import com.beltalio.carliesmannequins.client.pose.MannequinPose;
import com.beltalio.carliesmannequins.skin.SkinSource;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class SaveMannequinNamePacket {
    private final BlockPos pos;
    private final String playerName;
    private final boolean showNameTag;
    private final boolean showPedestal;
    private final boolean showCape;
    private final MannequinPose pose;
    private final SkinSource skinSource;
    private final String customTextureValue;

    public SaveMannequinNamePacket(BlockPos pos, String playerName, boolean showNameTag, boolean showPedestal, boolean showCape, MannequinPose pose,
                                   SkinSource skinSource, String customTextureValue) {
        this.pos = pos;
        this.playerName = playerName;
        this.showNameTag = showNameTag;
        this.showPedestal = showPedestal;
        this.showCape = showCape;
        this.pose = pose;
        // A missing skin source falls back to USERNAME and a missing texture value to an empty
        // string, so toBytes never writes null for these two; pose has no such default.
        this.skinSource = skinSource == null ? SkinSource.USERNAME : skinSource;
        this.customTextureValue = customTextureValue == null ? "" : customTextureValue;
    }
    /**
     * Each read here must stay in step with the matching write in toBytes; reordering either side
     * misreads every later field.
     */
    public SaveMannequinNamePacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.playerName = buf.m_130277_();
        this.showNameTag = buf.readBoolean();
        this.showPedestal = buf.readBoolean();
        this.showCape = buf.readBoolean();
        this.pose = buf.m_130066_(MannequinPose.class);
        this.skinSource = buf.m_130066_(SkinSource.class);
        // Texture values of up to Short.MAX_VALUE (32767) characters are accepted, the same bound
        // toBytes uses.
        this.customTextureValue = buf.m_130136_(Short.MAX_VALUE);
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130070_(playerName);
        buf.writeBoolean(showNameTag);
        buf.writeBoolean(showPedestal);
        buf.writeBoolean(showCape);
        buf.m_130068_(pose);
        buf.m_130068_(skinSource);
        buf.m_130072_(customTextureValue, Short.MAX_VALUE);
    }

    public boolean isShowingCape() {
        return showCape;
    }

    public BlockPos getPos() {
        return pos;
    }

    public String getPlayerName() {
        return playerName;
    }

    public boolean isShowingNameTag() {
        return showNameTag;
    }

    public boolean isShowingPedestal() {
        return showPedestal;
    }

    public static void handle(SaveMannequinNamePacket packet, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        // The work is queued so the block entity is changed on the server thread rather than the
        // network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();

            if (player == null) {
                return;
            }

            BlockPos pos = packet.getPos();

            // A missing position is ignored, as is one farther from the sender than the menu's
            // 64.0 limit, measured to the block's centre.
            if (pos == null || player.m_20275_(
                    pos.m_123341_() + 0.5,
                    pos.m_123342_() + 0.5,
                    pos.m_123343_() + 0.5
            ) > 64.0) {
                return;
            }

            BlockEntity blockEntity = player.m_9236_().m_7702_(pos);

            if (blockEntity instanceof MannequinBlockEntity mannequin) {
                // Only one skin source is applied: a CUSTOM_TEXTURE packet ignores the player
                // name, and any other source ignores the texture value.
                if ( packet.getSkinSource() == SkinSource.CUSTOM_TEXTURE) {
                    mannequin.setCustomSkin(packet.getCustomTextureValue());
                } else {
                    mannequin.useUsernameSkin(packet.getPlayerName());
                }
                mannequin.setShowNameTag(packet.isShowingNameTag());
                mannequin.setShowPedestal(packet.isShowingPedestal());
                mannequin.setShowCape(packet.isShowingCape());
                mannequin.setPose(packet.getPose());

                // Passing the current block state as both old and new keeps the block unchanged
                // while the level is told the mannequin was updated.
                player.m_9236_().m_7260_(
                        packet.getPos(),
                        mannequin.m_58900_(),
                        mannequin.m_58900_(),
                        3
                );
            }
        });

        // Marked handled immediately, before the queued work has run.
        context.setPacketHandled(true);
    }

    public MannequinPose getPose() {
        return pose;
    }
    public SkinSource getSkinSource() {
        return skinSource;
    }

    public String getCustomTextureValue() {
        return customTextureValue;
    }


}
