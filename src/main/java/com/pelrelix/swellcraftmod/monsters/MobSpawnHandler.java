/*
 * Restricts monster spawning by height and light. Only MONSTER-class spawns are judged, and spawns
 * from a spawner or from another mob pass through untouched. The rest are denied when
 * func_72935_r() is true at y 42 or higher, or when the light value is above the cap for the
 * spawn's height band.
 */
package com.pelrelix.swellcraftmod.monsters;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
    modid = "swellmod",
    bus   = Mod.EventBusSubscriber.Bus.FORGE
)
public class MobSpawnHandler {

    @SubscribeEvent
    public static void onCheckSpawn(LivingSpawnEvent.CheckSpawn event) {
        if (event.getEntityLiving().getClassification(false) != EntityClassification.MONSTER) {
            return;
        }

        SpawnReason reason = event.getSpawnReason();
        if (reason == SpawnReason.SPAWNER || reason == SpawnReason.MOB_SUMMONED) {
            return;
        }

        IWorld iWorld = event.getWorld();
        if (!(iWorld instanceof World)) {
            return;
        }
        World world = (World) iWorld;

        // The cast truncates toward zero, so a spawn at y 41.9 uses 41 and falls in the band below
        // 42, where the cap is 7.
        int yLevel = (int) event.getY();
        BlockPos pos = new BlockPos(event.getX(), event.getY(), event.getZ());
        int lightLevel = world.func_201696_r(pos);

        // Surface spawning (y >= 42), night only
        if (world.func_72935_r() && yLevel >= 42) {
            event.setResult(Event.Result.DENY); // deny always
            return;
        }
        // Y > 63: must be pitch black
        // Y 42–63: darker is better (max light 4)
        // Y < 42: max light 7
        int maxAllowedLightLevel;

        if (yLevel > 63) {
            maxAllowedLightLevel = 0;
        } else if (yLevel >= 42) {
            maxAllowedLightLevel = 4;
        } else {
            maxAllowedLightLevel = 7;
        }

        // Deny spawn if it's too bright for the allowed light level
        if (lightLevel > maxAllowedLightLevel) {
            // A spawn within the cap gets no result here, so other checks decide it; at y 50, for
            // example, a light value of 5 is denied and a value of 4 is left alone.
            event.setResult(Event.Result.DENY);
        }
    }
}
