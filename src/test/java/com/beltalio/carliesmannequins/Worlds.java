package com.beltalio.carliesmannequins;

import com.beltalio.carliesmannequins.block.entity.MannequinBlockEntity;
import com.beltalio.carliesmannequins.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import standin.StandInGame;

/** A loaded game with a stone floor and the player standing south of the origin. */
final class Worlds {
    static final BlockPos FLOOR = new BlockPos(0, 0, 0);
    /**
     * LOWER is (0, 1, 0) and UPPER (0, 2, 0): the mannequin's two halves stand on the floor block.
     */
    static final BlockPos LOWER = FLOOR.m_7494_();
    static final BlockPos UPPER = LOWER.m_7494_();

    private Worlds() {
    }

    static StandInGame game() {
        StandInGame game = StandInGame.start(CarliesMannequins.class);
        game.serverLevel.m_7731_(FLOOR, Blocks.STONE.m_49966_(), 3);
        // Three blocks south of the floor (z 3.5 vs 0.5), facing north; placement then makes the
        // mannequin face SOUTH.
        game.moveTo(0.5, 1, 3.5, 180);
        return game;
    }

    /** A mannequin placed on the floor by the player, who looks north at it. */
    static StandInGame withMannequin() {
        StandInGame game = game();
        game.give(0, new ItemStack(ModItems.MANNEQUIN.get()));
        game.placeAgainst(FLOOR, Direction.UP);
        return game;
    }

    static MannequinBlockEntity server(StandInGame game) {
        return (MannequinBlockEntity) game.serverLevel.m_7702_(LOWER);
    }

    static MannequinBlockEntity client(StandInGame game) {
        return (MannequinBlockEntity) game.clientLevel.m_7702_(LOWER);
    }
}
