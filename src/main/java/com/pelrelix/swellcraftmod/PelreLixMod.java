/*
 * Sets up swellmod's network side when the mod is constructed: opens one channel, registers the
 * anchor-mute and wolf-teleport messages on it, and adds a client-setup listener on the mod event
 * bus that binds the wolf key.
 */
package com.pelrelix.swellcraftmod;

import com.pelrelix.swellcraftmod.respawnanchor.AnchorMutePacket;
import com.pelrelix.swellcraftmod.wolves.TeleportWolvesPacket;
import com.pelrelix.swellcraftmod.wolves.WolfTeleportClient;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * The handlers register themselves through their annotations; this class only opens the network
 * channel and binds the wolf key on the client.
 */
@Mod("swellmod")
public class PelreLixMod {

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both sides must report version "1" for a connection on this channel to be accepted, in
     * either direction.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("swellmod", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public PelreLixMod() {
        // Ids 0 and 1 tell the two messages apart on the wire, so each must stay unique and match
        // on both ends.
        CHANNEL.registerMessage(0, AnchorMutePacket.class,
                AnchorMutePacket::encode, AnchorMutePacket::decode, AnchorMutePacket::handle);
        // The teleport request carries no data.
        CHANNEL.registerMessage(1, TeleportWolvesPacket.class,
                (msg, buf) -> {}, buf -> new TeleportWolvesPacket(), TeleportWolvesPacket::handle);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onClientSetup);
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        WolfTeleportClient.registerKeybinds();
    }
}
