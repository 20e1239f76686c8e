/*
 * Sets up the mod's network channel and registers its packets. Client and server each report
 * protocol version 1 and accept only an identical string. Packet ids come from a counter in
 * registration order, so both sides must register the same packets in the same order.
 */
package com.beltalio.carliesmannequins.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private static final String PROTOCOL_VERSION  = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("carliesmannequins", "messages"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private static int packetId = 0;

    private static int id() {
        return packetId++;
    }

    public static void register(){
        // SaveMannequinNamePacket travels only from client to server, and its handler runs on the
        // main thread.
        INSTANCE.messageBuilder(SaveMannequinNamePacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(SaveMannequinNamePacket::new)
                .encoder(SaveMannequinNamePacket::toBytes)
                .consumerMainThread(SaveMannequinNamePacket::handle)
                .add();
    }
}
