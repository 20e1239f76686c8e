// Stand-in for Minecraft's BlockPlaceContext (1.20.1): where and by whom a block is being placed.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final Player player;
    private final ItemStack stack;
    private final BlockPos clickedPos;
    private final boolean replaceClicked;

    /** A replaceable clicked block is placed into; otherwise the block goes against the clicked face. */
    public BlockPlaceContext(Player player, ItemStack stack, BlockHitResult hit) {
        this.player = player;
        this.stack = stack;
        this.replaceClicked = player.m_9236_().m_8055_(hit.pos()).m_60629_(this);
        this.clickedPos = replaceClicked ? hit.pos() : hit.pos().relative(hit.face());
    }

    public BlockPos m_8083_() {
        return clickedPos;
    }

    public Level m_43725_() {
        return player.m_9236_();
    }

    public Direction m_8125_() {
        return Direction.fromYRot(player.getYRot());
    }

    public Player getPlayer() {
        return player;
    }

    public ItemStack getItemInHand() {
        return stack;
    }

    public boolean canPlace() {
        return replaceClicked || m_43725_().m_8055_(clickedPos).m_60629_(this);
    }
}
