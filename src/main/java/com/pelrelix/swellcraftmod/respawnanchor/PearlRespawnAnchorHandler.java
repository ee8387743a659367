/*
 * Keeps a player's respawn at a PearlRespawnAnchorBlock working in place of the normal spawn.
 * onSetSpawn records the anchor's dimension and packed position under "PearlAnchor" in the
 * player's persistent data, and onClone carries that record to the new player entity. onRespawn
 * reads it back, checks that the anchor block still stands, clears two private spawn fields on the
 * player and moves them onto the anchor. It then sends the player an AnchorMutePacket, spends one
 * charge and marks the position used in PearlAnchorWorldData.
 */
package com.pelrelix.swellcraftmod.respawnanchor;

import com.pelrelix.swellcraftmod.PelreLixMod;

import java.lang.reflect.Field;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerSetSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "swellmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PearlRespawnAnchorHandler {

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // Only server players carry the record, so client-side clones are ignored.
        if (!(event.getPlayer() instanceof ServerPlayerEntity)) return;
        CompoundNBT oldData = event.getOriginal().getPersistentData();
        CompoundNBT newData = event.getPlayer().getPersistentData();

        // The new entity starts without the record, after a death or leaving the End alike, so it
        // is copied from the old one. Without this, the anchor would be forgotten.
        if (oldData.func_74764_b("PearlAnchor")) {
            newData.func_218657_a("PearlAnchor", oldData.func_74775_l("PearlAnchor").func_74737_b());
        }
    }

    @SubscribeEvent
    public static void onSetSpawn(PlayerSetSpawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayerEntity)) return;
        // A null new spawn returns early and leaves any earlier record untouched.
        if (event.getNewSpawn() == null) return;

        ServerPlayerEntity player = (ServerPlayerEntity) event.getEntity();
        BlockPos pos = event.getNewSpawn();

        // The world is looked up from the player's current dimension, so the recorded anchor is
        // taken to be in the dimension the player is standing in.
        RegistryKey<World> dimKey = player.func_130014_f_().func_234923_W_();
        ServerWorld world = player.func_184102_h().func_71218_a(dimKey);
        if (world == null) return;

        BlockState state = world.func_180495_p(pos);
        // A spawn set on any other block returns here as well, so it neither writes nor clears the
        // record.
        if (!(state.func_177230_c() instanceof PearlRespawnAnchorBlock)) {
            return;
        }

        CompoundNBT data = player.getPersistentData();
        CompoundNBT anchorData = new CompoundNBT();

        // The dimension is stored as its resource-location string and rebuilt into a RegistryKey
        // in onRespawn.
        anchorData.func_74778_a("SpawnDim", world.func_234923_W_().func_240901_a_().toString());
        // The position is packed into one long and unpacked with BlockPos.func_218283_e on
        // respawn.
        anchorData.func_74772_a("SpawnPos", pos.func_218275_a());

        data.func_218657_a("PearlAnchor", anchorData);
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayerEntity)) return;
        // Respawns after leaving the End are left alone, and so is the normal spawn.
        if (event.isEndConquered()) return;

        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
        CompoundNBT data = player.getPersistentData();

        if (!data.func_74764_b("PearlAnchor")) return;

        CompoundNBT anchorData = data.func_74775_l("PearlAnchor");
        String dimStr = anchorData.func_74779_i("SpawnDim");
        long posLong = anchorData.func_74763_f("SpawnPos");

        // A record with no dimension string stops the override here.
        if (dimStr.isEmpty()) return;

        BlockPos spawnPos = BlockPos.func_218283_e(posLong);
        RegistryKey<World> dimKey = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation(dimStr));
        ServerWorld spawnWorld = player.func_184102_h().func_71218_a(dimKey);

        if (spawnWorld == null) return;

        BlockState state = spawnWorld.func_180495_p(spawnPos);
        // If the anchor was broken or replaced, the player respawns normally and the stale record
        // stays in place.
        if (!(state.func_177230_c() instanceof PearlRespawnAnchorBlock)) {
            return;
        }

        try {
            // Both fields are cleared by reflection before the move. If either lookup throws, the
            // trace is printed and the teleport still goes ahead.
            Field spawnDimField = ServerPlayerEntity.class.getDeclaredField("field_241137_cq_");
            spawnDimField.setAccessible(true);
            spawnDimField.set(player, null);

            Field spawnPosField = ServerPlayerEntity.class.getDeclaredField("field_241138_cr_");
            spawnPosField.setAccessible(true);
            spawnPosField.set(player, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both branches place the player at the block centre, 0.1 above its base, and keep their
        // yaw and pitch. For example, an anchor at (10, 64, -3) gives (10.5, 64.1, -2.5).
        if (player.func_130014_f_() == spawnWorld) {
            player.field_71135_a.func_147364_a(
                spawnPos.func_177958_n() + 0.5,
                spawnPos.func_177956_o() + 0.1,
                spawnPos.func_177952_p() + 0.5,
                player.field_70177_z,
                player.field_70125_A
            );
        } else {
            player.func_200619_a(spawnWorld,
                spawnPos.func_177958_n() + 0.5,
                spawnPos.func_177956_o() + 0.1,
                spawnPos.func_177952_p() + 0.5,
                player.field_70177_z,
                player.field_70125_A
            );
        }

        // The packet is sent only to the respawning player.
        PelreLixMod.CHANNEL.send(
        PacketDistributor.PLAYER.with(() -> player),
        new AnchorMutePacket(40)
        );

        // Charges come from the state read before the teleport. With 3 charges the block is set to
        // 2. With 1 it is set to 0, then removed, and the player gets the depleted message. At 0
        // the respawn still happens and nothing is spent.
        int charges = state.func_177229_b(PearlRespawnAnchorBlock.CHARGES);
        if (charges > 0) {
            spawnWorld.func_180501_a(spawnPos, state.func_206870_a(PearlRespawnAnchorBlock.CHARGES, charges - 1), 3);
            if (charges - 1 == 0) {
                spawnWorld.func_175655_b(spawnPos, false);
                player.func_146105_b(new StringTextComponent("Respawn anchor has been depleted"), true);
            }
        }

        // The same packed long that serves as the record's position is the key passed to markUsed.
        PearlAnchorWorldData worldData = PearlAnchorWorldData.get(spawnWorld);
        worldData.markUsed(spawnPos.func_218275_a());
    }
}
