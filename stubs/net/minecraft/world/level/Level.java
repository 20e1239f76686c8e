// Stand-in for Minecraft's Level (1.20.1): block states, block entities, and a record of drops and sounds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    /** The client level that this server level forwards its changes to; null on the client. */
    private final Level client;
    public final List<Dropped> drops = new ArrayList<>();
    public final List<Destroyed> destroyed = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public record Dropped(double x, double y, double z, ItemStack stack) {
    }

    public record Destroyed(BlockPos pos, boolean drops) {
    }

    public Level(boolean clientSide, Level client) {
        this.f_46443_ = clientSide;
        this.client = client;
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    /** The height of the first layer above the world, where no block can be set. */
    public int m_151558_() {
        return 320;
    }

    /**
     * Nothing is set at or above the build height. On the server the old block's onRemove sees the new
     * state; a block entity is kept and handed the new state while the block stays, and made for an
     * entity block that has none.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are never read here, where in Minecraft they decide neighbour updates and what
        // reaches clients.
        BlockState old = m_8055_(pos);
        // Only the top is checked here, where Minecraft also refuses positions below the lowest
        // build height.
        if (pos.m_123342_() >= m_151558_() || old.equals(state)) {
            return false;
        }
        if (state.m_60713_(Blocks.AIR)) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
        } else if (!old.m_60713_(state.m_60734_())) {
            removeBlockEntity(pos);
        }
        BlockEntity kept = blockEntities.get(pos);
        if (kept != null) {
            kept.setBlockState(state);
        } else if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity created = entityBlock.m_142194_(pos, state);
            if (created != null) {
                created.setLevel(this);
                blockEntities.put(pos, created);
            }
        }
        if (client != null) {
            client.m_7731_(pos, state, flags);
            m_7260_(pos, old, state, flags);
        }
        return true;
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) {
            removed.invalidateCaps();
        }
    }

    /** On the server, sends the block entity's update packet to the client's copy, which loads its tag. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = m_7702_(pos);
        if (client == null || blockEntity == null
                || !(blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet)) {
            return;
        }
        BlockEntity clientCopy = client.m_7702_(packet.getPos());
        if (clientCopy != null && packet.getTag() != null) {
            clientCopy.m_142466_(packet.getTag());
        }
    }

    public boolean m_46953_(BlockPos pos, boolean drop, Entity entity) {
        if (m_8055_(pos).m_60713_(Blocks.AIR)) {
            return false;
        }
        destroyed.add(new Destroyed(pos, drop));
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }
}
