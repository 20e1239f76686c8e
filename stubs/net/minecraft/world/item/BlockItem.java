// Stand-in for Minecraft's BlockItem (1.20.1): an item that places its block.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    /**
     * Asks the block for its placement state (null cancels), sets it, then calls setPlacedBy; a
     * survival player's stack shrinks by one.
     */
    public InteractionResult place(BlockPlaceContext context) {
        if (!context.canPlace()) {
            return InteractionResult.FAIL;
        }
        BlockState state = block.m_5573_(context);
        if (state == null || !context.m_43725_().m_7731_(context.m_8083_(), state, 11)) {
            return InteractionResult.FAIL;
        }
        block.m_6402_(context.m_43725_(), context.m_8083_(), state, context.getPlayer(), context.getItemInHand());
        if (!context.getPlayer().m_7500_()) {
            context.getItemInHand().setCount(context.getItemInHand().m_41613_() - 1);
        }
        // No placing sound is played here, unlike Minecraft's BlockItem.
        return InteractionResult.SUCCESS;
    }
}
