package com.pelrelix.swellcraftmod;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles daytime monster spawning rules by Y level. The highest light level
 * a monster may spawn at is:
 * - above Y=125: 0
 * - Y=105 to 125: 1
 * - Y=84 to 104: 3
 * - Y=63 to 83: 4
 * - Y=42 to 62: 5
 * - Y=21 to 41: 6
 * - below Y=21: 7
 * Spawns on a dirt or sand block are always denied during the day.
 */
@Mod.EventBusSubscriber(modid = "swellmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MobSpawnHandler {

    /**
     * This handler only ever sets DENY. Spawns that pass these checks keep the default spawn
     * rules.
     */
    @SubscribeEvent
    public static void onCheckSpawn(LivingSpawnEvent.CheckSpawn event) {
        // Skip if it's not a monster
        if (event.getEntityLiving().getClassification(false) != EntityClassification.MONSTER) {
            return;
        }

        // Only handle full worlds
        IWorld iWorld = event.getWorld();
        // Anything that is not a World is left to the default rules.
        if (!(iWorld instanceof World)) {
            return;
        }
        World world = (World) iWorld;

        // Create BlockPos from spawn coordinates
        BlockPos pos = new BlockPos(event.getX(), event.getY(), event.getZ());

        // Check if it's daytime
        if (!world.func_72935_r()) {
            // At night no result is set at all.
            return; // Only apply restrictions during day
        }

        // Determine the block Y level
        int yLevel = (int) event.getY();

        // Get the light level at this position
        int lightLevel = world.func_201696_r(pos);

        // Determine allowed maximum light level (cap) based on yLevel
        int maxAllowedLightLevel;
        // The bands touch with no gaps, and a cap of 2 never occurs. Everything below 21,
        // including negative Y, gets 7.
        if (yLevel > 125) {
            // Above 125 = highest light level allowed is 0.
            maxAllowedLightLevel = 0;
        } else if (yLevel >= 105 && yLevel <= 125) {
            maxAllowedLightLevel = 1;
        } else if (yLevel >= 84 && yLevel <= 104) {
            maxAllowedLightLevel = 3;
        } else if (yLevel >= 63 && yLevel <= 83) {
            maxAllowedLightLevel = 4;
        } else if (yLevel >= 42 && yLevel <= 62) {
            maxAllowedLightLevel = 5;
        } else if (yLevel >= 21 && yLevel <= 41) {
            maxAllowedLightLevel = 6;
        } else {
            maxAllowedLightLevel = 7;
        }

        // Check if the block below the spawn position is dirt or sand
        if (world.func_180495_p(pos.func_177977_b()).func_177230_c() != Blocks.field_150346_d && world.func_180495_p(pos.func_177977_b()).func_177230_c() != Blocks.field_150354_m) {
            // If it's not dirt or sand, apply the light level and Y-level rules
            if (lightLevel > maxAllowedLightLevel) {
                // Light equal to the cap is allowed: at Y=70 light 4 passes and 5 is denied.
                event.setResult(Event.Result.DENY);
            }
        } else {
            // If it's dirt or sand, explicitly deny spawning
            event.setResult(Event.Result.DENY);
        }
    }
}
