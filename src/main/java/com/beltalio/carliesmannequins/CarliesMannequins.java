package com.beltalio.carliesmannequins;

import com.beltalio.carliesmannequins.client.ModBlockEntityRenderers;
import com.beltalio.carliesmannequins.client.ModMenuScreens;
import com.beltalio.carliesmannequins.client.player.MannequinRenderers;
import com.beltalio.carliesmannequins.network.ModMessages;
import com.beltalio.carliesmannequins.registry.ModBlockEntities;
import com.beltalio.carliesmannequins.registry.ModBlocks;
import com.beltalio.carliesmannequins.registry.ModItems;
import com.beltalio.carliesmannequins.registry.ModMenus;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class Forge constructs for the mod. The four registers attach to the mod event bus here,
 * before the registry events fire.
 */
@Mod("carliesmannequins")
public class CarliesMannequins {

    public CarliesMannequins() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenus.register(modEventBus);
    }

    @Mod.EventBusSubscriber(modid = "carliesmannequins", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class CommonModEvents {
        /**
         * Common setup fires once on every side, so the packets register once and in one order.
         */
        @SubscribeEvent
        public static void onCommonSetup(FMLCommonSetupEvent event) {
            // enqueueWork runs registration on the main thread after the parallel mod setup, so
            // packet ids are handed out in one fixed order.
            event.enqueueWork(ModMessages::register);
        }
    }

    /**
     * Loaded only on the client, so a server never touches the screen and renderer classes.
     */
    @Mod.EventBusSubscriber(modid = "carliesmannequins", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Client registrations go through enqueueWork for the same reason: they run once, on
            // the main thread.
            event.enqueueWork(() -> {
                ModMenuScreens.register();
                ModBlockEntityRenderers.register();
            });
        }

        @SubscribeEvent
        public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
            // The context here carries the baked models. Until this runs, MannequinRenderers
            // refuses its renderers and mannequins draw nothing.
            MannequinRenderers.initialize(event.getContext());
        }
    }
}
