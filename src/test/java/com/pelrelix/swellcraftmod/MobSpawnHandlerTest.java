/*
 * Checks which natural spawns are denied by light level: the root handler caps light by height by
 * day and denies spawns over dirt and sand, the monsters version also acts by night, spawner and
 * summoned spawns pass, and a wolf passes.
 */
package com.pelrelix.swellcraftmod;

import static net.minecraft.entity.SpawnReason.NATURAL;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent.CheckSpawn;
import net.minecraftforge.eventbus.api.Event;

class MobSpawnHandlerTest {
    private final World world = TestGame.start().world();
    private MobEntity mob = new ZombieEntity(EntityType.ZOMBIE, world);

    /** Checks each "y:light": the highest light the mob may spawn in at (0, y, 0) (-1: none). */
    private void assertCaps(Consumer<CheckSpawn> handler, SpawnReason reason, String caps) {
        String found = "";
        for (String cap : caps.split(" ")) {
            int y = Integer.parseInt(cap.split(":")[0]), light = 0;
            for (; light < 16; light++) {
                world.setLight(new BlockPos(0, y, 0), light);
                CheckSpawn event = new CheckSpawn(mob, world, 0.5, y, 0.5, reason);
                handler.accept(event);
                if (event.getResult() == Event.Result.DENY) break;
            }
            // Light ends at the first denied level: denial at 0 gives -1, no denial up to 15
            // leaves 16 and gives 15.
            found += " " + y + ":" + (light - 1);
        }
        assertEquals(caps, found.trim());
    }

    /** By day both versions act, by night monsters/ alone. */
    @Test
    void monstersDeniedByEachVersionsRules() {
        Consumer<CheckSpawn> bus = MinecraftForge.EVENT_BUS::post;
        // By day 42 is denied at every light, while 41 and 30 allow up to 6.
        assertCaps(bus, NATURAL, "30:6 41:6 42:-1");
        world.setGameTime(13000);
        assertCaps(bus, NATURAL, "64:0 63:4 42:4 41:7");
        assertCaps(bus, SpawnReason.SPAWNER, "99:15");
        assertCaps(bus, SpawnReason.MOB_SUMMONED, "99:15");
        world.setGameTime(0);
        mob = new WolfEntity(EntityType.field_200724_aC, world);
        assertCaps(bus, NATURAL, "99:15");
    }

    @Test
    void rootCapsLightByHeightDeniesDirtAndSandByDay() {
        Consumer<CheckSpawn> root = MobSpawnHandler::onCheckSpawn;
        // The cap rises one step each 21 blocks down: 0 at 126, 1 down to 105, 3 down to 84, then
        // 4, 5, 6, and 7 from 20 downward.
        assertCaps(root, NATURAL, "126:0 125:1 105:1 104:3 84:3 83:4 63:4 62:5 42:5 41:6 21:6 20:7 -5:7");
        world.func_180501_a(new BlockPos(0, 69, 0), Blocks.field_150346_d.func_176223_P(), 3);
        world.func_180501_a(new BlockPos(0, 70, 0), Blocks.field_150354_m.func_176223_P(), 3);
        // Dirt at y 69 and sand at y 70 deny spawns standing on them by day.
        assertCaps(root, NATURAL, "70:-1 71:-1");
        world.setGameTime(13000);
        // At game time 13000 the same spot allows every light.
        assertCaps(root, NATURAL, "70:15");
    }
}
