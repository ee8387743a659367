/*
 * Checks the zombie upgrade: an armed Overworld zombie gets a longer follow range, an Upgraded
 * mark and, from tick 20, the nearest eligible player as target, and loses all three once
 * disarmed; Nether zombies are left alone. The monsters version, called directly, acts at game
 * time 140 but not 139, and only for a zombie close enough to a player in the Overworld.
 */
package com.pelrelix.swellcraftmod.monsters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.pelrelix.swellcraftmod.TestGame;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent;

/** Both versions are registered; on the bus the root one upgrades first. */
class ZombieXRayHandlerTest {
    private final TestGame game = TestGame.start();
    private final World world = game.world();

    /** The entity, added to its world at (x, 64, 0.5). */
    private static <T extends Entity> T at(double x, T entity) {
        entity.func_70107_b(x, 64, 0.5);
        entity.field_70170_p.func_217376_c(entity);
        return entity;
    }

    private static ZombieEntity armed(World world) {
        ZombieEntity zombie = new ZombieEntity(EntityType.ZOMBIE, world);
        zombie.func_184611_a(Hand.MAIN_HAND, new ItemStack(new SwordItem(null, new Item.Properties())));
        return zombie;
    }

    /** "followRange Upgraded hasTarget", e.g. "35.0 false false". */
    private static String xray(ZombieEntity zombie) {
        // Reads 35.0 with no upgrade; the root version sets 53.0, the monsters version 41.0.
        return zombie.func_110148_a(Attributes.field_233819_b_).func_111126_e() + " " + zombie.getPersistentData().func_74767_n("Upgraded")
                + " " + (zombie.func_70638_az() != null);
    }

    @Test
    void armedZombieTargetsNearestPlayerFromAfarUntilDisarmed() {
        ZombieEntity zombie = at(40.5, armed(world)), nether = at(0, armed(game.server.func_71218_a(World.field_234919_h_)));
        // The spectator and the removed player are nearer but are passed over, as is the player at
        // 85.5.
        at(39.5, new PlayerEntity(world, null)).spectator = true;
        at(41.5, new PlayerEntity(world, null)).func_70106_y();
        at(85.5, new PlayerEntity(world, null));
        for (int tick = 1; tick < 20; tick++) game.server.tick();
        // After 19 ticks the zombie is already upgraded but still has no target.
        assertEquals("53.0 true false 35.0 false false", xray(zombie) + " " + xray(nether)); // no target before tick 20
        game.server.tick();
        assertSame(game.player, zombie.func_70638_az());
        zombie.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        game.server.tick();
        // One tick after the sword is gone, range, mark and target are all reset.
        assertEquals("35.0 false false", xray(zombie));
    }

    @Test
    void monstersVersionActsEach140TicksNearAPlayerInTheOverworld() {
        ServerWorld nether = game.server.func_71218_a(World.field_234919_h_);
        // The joined player stands by the Nether zombie, which still stays at 35.0.
        game.server.join().func_200619_a(nether, 0.5, 64, 0.5, 0, 0);
        ZombieEntity[] zombies = { at(16.5, armed(world)), at(17.5, armed(world)), at(0.5, armed(nether)) };
        for (long time = 139; time <= 140; time++) {
            world.setGameTime(time);
            nether.setGameTime(time);
            for (ZombieEntity zombie : zombies) {
                ZombieXRayHandler.onLivingUpdate(new LivingUpdateEvent(zombie));
                // Only at time 140 and only the zombie at x 16.5 changes; the one at 17.5 does
                // not.
                assertEquals(time == 140 && zombie == zombies[0] ? "41.0 true true" : "35.0 false false", xray(zombie));
            }
        }
    }
}
