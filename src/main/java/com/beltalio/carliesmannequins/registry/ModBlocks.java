/*
 * Defers registration of the single mannequin block, a MannequinBlock whose properties come from
 * Blocks.f_50705_ through m_60926_.
 */
package com.beltalio.carliesmannequins.registry;

import com.beltalio.carliesmannequins.block.MannequinBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(
                    ForgeRegistries.BLOCKS,
                    "carliesmannequins"
            );

    public static final RegistryObject<Block> MANNEQUIN =
            BLOCKS.register(
                    "mannequin",
                    () -> new MannequinBlock(
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)
                    )
            );

    /**
     * Must be called with the mod event bus; until then MANNEQUIN holds no value, and
     * ModBlockEntities and ModItems read it through get() in their suppliers.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
