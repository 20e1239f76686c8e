/*
 * Provides a two-block-tall mannequin whose lower half owns a MannequinBlockEntity and whose upper
 * half only carries block state and a shape. Placement is refused unless there is room above, and
 * m_6402_ then writes the UPPER half one block above the placed lower half. Right-clicking either
 * half opens MannequinMenu for the lower half's position. Breaking one half through m_5707_ also
 * destroys the other, and m_6810_ spills the six equipment slots when the lower half is replaced
 * by a different block.
 */
package com.beltalio.carliesmannequins.block;

import com.beltalio.carliesmannequins.block.entity.MannequinBlockEntity;
import com.beltalio.carliesmannequins.menu.MannequinMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class MannequinBlock extends BaseEntityBlock {

    /**
     * HAS_SKIN and SHOW_PEDESTAL are written onto both halves by MannequinBlockEntity
     * (updateHasSkinState and setShowPedestal), so the two halves keep matching values.
     */
    public static final BooleanProperty HAS_SKIN = BooleanProperty.m_61465_("has_skin");
    public static final BooleanProperty SHOW_PEDESTAL = BooleanProperty.m_61465_("show_pedestal");
    public static final DirectionProperty FACING =
            HorizontalDirectionalBlock.f_54117_;

    /**
     * HALF tells the halves apart: LOWER holds the block entity, and UPPER redirects menu opening
     * and shape choice.
     */
    public static final EnumProperty<DoubleBlockHalf> HALF =
            BlockStateProperties.f_61401_;

    public MannequinBlock(BlockBehaviour.Properties properties) {
        super(properties);

        // Every new state starts as a north-facing lower half with skin and pedestal on; placement
        // and m_6402_ then override FACING and HALF.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(HALF, DoubleBlockHalf.LOWER)
                .m_61124_(HAS_SKIN, true)
                .m_61124_(SHOW_PEDESTAL, true));
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Returning null here cancels placement, so the mannequin is never placed on the top layer
        // or where the block above cannot be replaced by this context, and the UPPER half set in
        // the placed-by hook has room.
        BlockPos pos = context.m_8083_();

        // Worked case: if m_151558_() returns 320, a lower half at y=319 is refused, while one at
        // y=318 is accepted and its upper half goes to y=319.
        if (pos.m_123342_() >= context.m_43725_().m_151558_() - 1 ||
                !context.m_43725_().m_8055_(pos.m_7494_())
                .m_60629_(context)) {
            return null;
        }

        // FACING comes from the context's m_8125_() passed through m_122424_(); HALF stays LOWER
        // from the default state.
        return this.m_49966_()
                .m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(HAS_SKIN, true);
    }


    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property set anywhere in this class must be listed here, or setting it on a state
        // would fail.
        builder.m_61104_(FACING, HALF, HAS_SKIN, SHOW_PEDESTAL);
    }

    @Override
    public InteractionResult m_6227_(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hit
    ) {
        // Menu opening runs only where f_46443_ is false, which is the side where the cast to
        // ServerPlayer below holds.
        if (!level.f_46443_) {
            // A click on the upper half is redirected one block down, because only the lower half
            // has a block entity (see m_142194_).
            BlockPos menuPos = state.m_61143_(HALF) == DoubleBlockHalf.UPPER
                    ? pos.m_7495_()
                    : pos;
            BlockEntity blockEntity = level.m_7702_(menuPos);

            // If no mannequin entity is found, nothing opens, yet the method still reports
            // SUCCESS.
            if (blockEntity instanceof MannequinBlockEntity mannequin) {
                NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Mannequin");
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
                        // menuPos is given both to the menu and to openScreen, so the lower half's
                        // position is sent along with the screen-open request.
                        return new MannequinMenu(containerId, inventory, menuPos);
                    }
                }, menuPos);
            }
        }

        // SUCCESS is returned on both sides and for either half, whether or not a menu opened.
        return InteractionResult.SUCCESS;
    }
    /**
     * Each facing's shape is a union of boxes. EAST swaps the x and z ranges of NORTH, so the
     * right leg (4,0,6,8,12,10) becomes (6,0,4,10,12,8). SOUTH and WEST reuse NORTH and EAST
     * because each box set is mirror-symmetric across the middle.
     */
    private static final VoxelShape LOWER_NORTH =
            Shapes.m_83124_(
                    Block.m_49796_(4, 0, 6, 8, 12, 10),   // right leg
                    Block.m_49796_(8, 0, 6, 12, 12, 10),  // left leg
                    Block.m_49796_(0, 12, 6, 4, 16, 10),  // right arm
                    Block.m_49796_(12, 12, 6, 16, 16, 10),// left arm
                    Block.m_49796_(4, 12, 6, 12, 16, 10)  // body
            );

    // 🔹 LOWER (EAST)
    private static final VoxelShape LOWER_EAST =
            Shapes.m_83124_(
                    Block.m_49796_(6, 0, 4, 10, 12, 8),   // right leg
                    Block.m_49796_(6, 0, 8, 10, 12, 12),  // left leg
                    Block.m_49796_(6, 12, 0, 10, 16, 4),  // right arm
                    Block.m_49796_(6, 12, 12, 10, 16, 16),// left arm
                    Block.m_49796_(6, 12, 4, 10, 16, 12)  // body
            );

    // 🔹 LOWER (SOUTH)
    private static final VoxelShape LOWER_SOUTH = LOWER_NORTH; // symmetric box → same shape

    // 🔹 LOWER (WEST)
    private static final VoxelShape LOWER_WEST = LOWER_EAST; // symmetric box → same shape

    // 🔹 UPPER (NORTH)
    private static final VoxelShape UPPER_NORTH =
            Shapes.m_83124_(
                    Block.m_49796_(4, 0, 6, 12, 8, 10),   // body
                    Block.m_49796_(0, 0, 6, 4, 8, 10),    // right arm
                    Block.m_49796_(12, 0, 6, 16, 8, 10),  // left arm
                    Block.m_49796_(4, 8, 4, 12, 16, 12)   // head
            );

    // 🔹 UPPER (EAST)
    private static final VoxelShape UPPER_EAST =
            Shapes.m_83124_(
                    Block.m_49796_(6, 0, 4, 10, 8, 12),   // body
                    Block.m_49796_(6, 0, 0, 10, 8, 4),    // right arm
                    Block.m_49796_(6, 0, 12, 10, 8, 16),  // left arm
                    Block.m_49796_(4, 8, 4, 12, 16, 12)   // head
            );

    // 🔹 UPPER (SOUTH)
    private static final VoxelShape UPPER_SOUTH = UPPER_NORTH; // symmetric box

    // 🔹 UPPER (WEST)
    private static final VoxelShape UPPER_WEST = UPPER_EAST; // symmetric box

    /**
     * The shape is picked first by HALF and then by FACING; any facing other than the four cases
     * falls back to the NORTH shape.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(FACING);

        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            return switch (facing) {
                case NORTH -> UPPER_NORTH;
                case EAST -> UPPER_EAST;
                case SOUTH -> UPPER_SOUTH;
                case WEST -> UPPER_WEST;
                default -> UPPER_NORTH;
            };
        }

        return switch (facing) {
            case NORTH -> LOWER_NORTH;
            case EAST -> LOWER_EAST;
            case SOUTH -> LOWER_SOUTH;
            case WEST -> LOWER_WEST;
            default -> LOWER_NORTH;
        };
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The upper half gets no block entity, so equipment, skin data and the menu all live at
        // the lower position.
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            return null;
        }

        return new MannequinBlockEntity(pos, state);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        if (!level.f_46443_) {
            // The upper half is written only where f_46443_ is false, as a copy of the placed
            // state with HALF switched to UPPER, so it shares FACING, HAS_SKIN and SHOW_PEDESTAL.
            level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
        }

        super.m_6402_(level, pos, state, placer, stack);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // The partner half is one block above a lower half or one block below an upper half.
        BlockPos otherPos = state.m_61143_(HALF) == DoubleBlockHalf.LOWER
                ? pos.m_7494_()
                : pos.m_7495_();

        BlockState otherState = level.m_8055_(otherPos);

        // The partner is destroyed only if it is still this block, so an unrelated block in that
        // spot is left alone.
        if (otherState.m_60713_(this)) {
            // The second argument is !player.m_7500_(), so it varies with that player check
            // instead of being fixed.
            level.m_46953_(otherPos, !player.m_7500_(), player);
        }

        super.m_5707_(level, pos, state, player);
    }
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {

        // Comparing block types means a change to only this block's properties, such as
        // SHOW_PEDESTAL or HAS_SKIN updates, does not spill the equipment.
        if (!state.m_60713_(newState.m_60734_())) {

            // Only the lower half drops items, which keeps a two-half break from dropping the
            // equipment twice.
            if (state.m_61143_(HALF) == DoubleBlockHalf.LOWER) {

                BlockEntity blockEntity = level.m_7702_(pos);

                if (blockEntity instanceof MannequinBlockEntity mannequin) {
                    dropMannequinEquipment(level, pos, mannequin);
                }
            }
        }

        super.m_6810_(state, level, pos, newState, isMoving);
    }

    private void dropMannequinEquipment(
            Level level,
            BlockPos pos,
            MannequinBlockEntity mannequin
    ) {
        // The six slot constants are walked in a fixed order, and only slots where m_41619_() is
        // false produce a drop.
        for (int slot : new int[]{
                MannequinBlockEntity.SLOT_HELMET,
                MannequinBlockEntity.SLOT_CHESTPLATE,
                MannequinBlockEntity.SLOT_LEGGINGS,
                MannequinBlockEntity.SLOT_BOOTS,
                MannequinBlockEntity.SLOT_MAIN_HAND,
                MannequinBlockEntity.SLOT_OFF_HAND
        }) {
            ItemStack stack = mannequin.getEquipmentItem(slot);

            if (!stack.m_41619_()) {
                // Each dropped item is a copy made with m_41777_(), spawned at the centre of the
                // lower block (coordinates plus 0.5 on each axis).
                Containers.m_18992_(
                        level,
                        pos.m_123341_() + 0.5D,
                        pos.m_123342_() + 0.5D,
                        pos.m_123343_() + 0.5D,
                        stack.m_41777_()
                );
            }
        }
    }

}
