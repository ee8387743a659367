/*
 * Sends a single tick count, written by encode and read back by decode in the same order, whose
 * handler queues PearlAnchorClientMute.triggerMute with that count as deferred work.
 */
package com.pelrelix.swellcraftmod.respawnanchor;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class AnchorMutePacket {

    private final int durationTicks;

    public AnchorMutePacket(int durationTicks) {
        this.durationTicks = durationTicks;
    }

    public static void encode(AnchorMutePacket msg, PacketBuffer buf) {
        buf.func_150787_b(msg.durationTicks);
    }

    public static AnchorMutePacket decode(PacketBuffer buf) {
        return new AnchorMutePacket(buf.func_150792_a());
    }

    public static void handle(AnchorMutePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            PearlAnchorClientMute.triggerMute(msg.durationTicks);
        });
        // Set right away, outside the queued work, so the packet counts as handled before the mute
        // itself runs.
        ctx.get().setPacketHandled(true);
    }
}
