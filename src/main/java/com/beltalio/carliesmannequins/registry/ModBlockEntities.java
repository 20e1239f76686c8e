/*
 * Registers the mannequin block entity type under the carliesmannequins namespace, built with
 * MannequinBlockEntity's constructor and tied to the MANNEQUIN block.
 */
package com.beltalio.carliesmannequins.registry;

import com.beltalio.carliesmannequins.block.entity.MannequinBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "carliesmannequins");

    /**
     * The supplier calls ModBlocks.MANNEQUIN.get(), so it can only run once the block registry
     * holds that entry.
     */
    public static final RegistryObject<BlockEntityType<MannequinBlockEntity>> MANNEQUIN =
            BLOCK_ENTITIES.register("mannequin",
                    () -> BlockEntityType.Builder.m_155273_(MannequinBlockEntity::new,
                            ModBlocks.MANNEQUIN.get()).m_58966_(null));

    /**
     * Nothing in BLOCK_ENTITIES is registered until this hands it the mod event bus.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }

}
