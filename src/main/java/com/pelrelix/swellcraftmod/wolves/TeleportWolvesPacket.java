/*
 * Server side of the wolf teleport request. The packet carries no data. On the server thread,
 * handle collects the sender's tamed wolves within 128 blocks and moves each one to the first open
 * spot found in a 5 by 5 square around the player.
 */
package com.pelrelix.swellcraftmod.wolves;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkEvent;

public class TeleportWolvesPacket {

    public static void handle(TeleportWolvesPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued onto the main server thread, so world reads and entity moves do not
        // run on the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();
            // A packet with no sending player does nothing.
            if (player == null) return;

            ServerWorld world = player.func_71121_q();

            // The player's bounding box is grown by 128 in every direction. Only tamed wolves
            // whose owner UUID equals the sender's are kept.
            List<WolfEntity> wolves = world.func_175647_a(
                WolfEntity.class,
                player.func_174813_aQ().func_186662_g(128), // 128 block range
                wolf -> wolf.func_70909_n() && player.func_110124_au().equals(wolf.func_184753_b())
            );

            for (WolfEntity wolf : wolves) {
                // The search depends only on the player, so every wolf gets the same spot. If no
                // spot is found, no wolf moves.
                BlockPos safePos = findSafeTeleportPos(player);
                if (safePos != null) {
                    wolf.func_70634_a(
                        safePos.func_177958_n() + 0.5,
                        safePos.func_177956_o(),
                        safePos.func_177952_p() + 0.5
                    );
                }
            }
        });
        // The packet is marked handled right away, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }

    private static BlockPos findSafeTeleportPos(ServerPlayerEntity player) {
        BlockPos base = player.func_233580_cy_();
        ServerWorld world = player.func_71121_q();

        // The scan runs by dx and then dz, starting at (-2, -2), so the lowest offsets win. The
        // player's own column is checked mid-scan.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                BlockPos pos = base.func_177982_a(dx, 0, dz);
                if (isSafe(world, pos)) return pos;
            }
        }
        return null;
    }

    private static boolean isSafe(ServerWorld world, BlockPos pos) {
        // A spot qualifies when the block below passes func_200132_m and both the block itself and
        // the block above pass func_175623_d.
        return world.func_180495_p(pos.func_177977_b()).func_200132_m()
            && world.func_175623_d(pos)
            && world.func_175623_d(pos.func_177984_a());
    }
}
