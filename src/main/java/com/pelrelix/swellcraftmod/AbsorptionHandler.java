package com.pelrelix.swellcraftmod;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The Forge bus is needed because every handler here listens to game events (respawn, logout,
 * ticks), not to mod lifecycle events.
 */
@Mod.EventBusSubscriber(modid = "swellmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AbsorptionHandler {

    // Map to store players, their absorption charges, and the absorption decay timer
    private static final Map<PlayerEntity, AbsorptionData> absorptionTimers = new WeakHashMap<>();

    // Map to store how long to show End Rod particles (timer for particle effect). Synchronized, as
    // in single player the client thread's player ticks use it beside the server thread's.
    private static final Map<PlayerEntity, Integer> particleTimers = Collections.synchronizedMap(new WeakHashMap<>());

    // Helper class to store absorption amount, duration, and decay timer
    private static class AbsorptionData {
        float amount;  // Absorption amount
        int ticksRemaining;  // How long the absorption lasts
        int decayTimer;  // Timer to decay the absorption amount

        /**
         * The decay timer always starts at 600 ticks, so the first decay lands 30 seconds after
         * this is created.
         */
        AbsorptionData(float amount, int ticksRemaining) {
            this.amount = amount;
            this.ticksRemaining = ticksRemaining;
            this.decayTimer = 30 * 20;  // 30 seconds in ticks
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        PlayerEntity player = event.getPlayer();
        player.func_110149_m(20.0F);  // Give 10 hearts of absorption
        // The amount starts at 20 and loses 2 every 30 seconds, so it reaches 0 after 10 decays,
        // which is 300 seconds. For the remaining 5 of the 10 minutes, the entry only waits out
        // ticksRemaining.
        absorptionTimers.remove(player);  // A put keeps an equal old key: the player who died
        absorptionTimers.put(player, new AbsorptionData(20.0F, 600 * 20));  // 10 minutes
        // The timer is decremented before its check, so particles can spawn on 199 ticks, not 200.
        particleTimers.remove(player);
        particleTimers.put(player, 200);  // 10 seconds for particles
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        PlayerEntity player = event.getPlayer();
        absorptionTimers.remove(player);
        particleTimers.remove(player);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so each entry advances exactly once per server tick.
        if (event.phase != TickEvent.Phase.END) return;

        // Iterate through all tracked players and update absorption
        absorptionTimers.entrySet().removeIf(entry -> {
            PlayerEntity player = entry.getKey();
            AbsorptionData data = entry.getValue();

            // Reduce the remaining ticks
            data.ticksRemaining--;

            // Decay absorption gradually
            data.decayTimer--;
            // Once amount is 0, decays stop and the timer keeps counting below zero.
            if (data.decayTimer <= 0 && data.amount > 0) {
                // Decay by 1 heart every 30 seconds
                data.amount = Math.max(0, data.amount - 2.0f);  // Remove 1 heart (2.0f absorption points)

                // Never raise the player's absorption above what they currently have left
                float clamped = Math.min(data.amount, player.func_110139_bj());

                // The clamp lowers absorption but never raises it. Absorption the player has
                // already lost, for example to damage, is not given back.
                player.func_110149_m(clamped);  // Apply the decayed absorption amount

                // Reset the decay timer for the next 30 seconds
                data.decayTimer = 30 * 20;
            }

            // If absorption wears off, reset the player's absorption amount
            if (data.ticksRemaining <= 0) {
                player.func_110149_m(0.0F);  // Remove all absorption
                // Returning true drops the entry. After that, the player is no longer decayed or
                // reset until the next respawn.
                return true;  // Remove entry from the map
            }

            // Update the map with new amount and timer values
            absorptionTimers.put(player, data);
            return false;
        });
    }

    // Handle player tick to make particles appear for 10 seconds
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The check against END keeps the countdown at one step per player tick.
        if (event.phase != TickEvent.Phase.END) return;

        PlayerEntity player = event.player;
        if (particleTimers.containsKey(player)) {
            int timer = particleTimers.get(player) - 1;
            if (timer > 0) {
                spawnEndRodParticle(player); // Particles are shown
                particleTimers.put(player, timer);
            } else {
                particleTimers.remove(player); // Stop showing particles after 10 seconds
            }
        }
    }

    private static void spawnEndRodParticle(PlayerEntity player) {
        World world = player.func_130014_f_();
        // With nextInt(5), a particle spawns on about one tick in five, and only when
        // field_72995_K is false: the server, which holds the timers, sends it to the clients
        // nearby. The offsets put it within plus or minus 1 block horizontally and 0 to 2 blocks up.
        if (!world.field_72995_K && world.field_73012_v.nextInt(5) == 0) {
            double x = player.func_226277_ct_() + (world.field_73012_v.nextDouble() - 0.5D) * 2.0D;
            double y = player.func_226278_cu_() + world.field_73012_v.nextDouble() * 2.0D;
            double z = player.func_226281_cx_() + (world.field_73012_v.nextDouble() - 0.5D) * 2.0D;
            ((ServerWorld) world).func_195598_a(ParticleTypes.field_197624_q, x, y, z, 0, 0.0D, 0.1D, 0.0D, 1.0D);
        }
    }
}
