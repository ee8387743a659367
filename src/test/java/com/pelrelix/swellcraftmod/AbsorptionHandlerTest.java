/*
 * Checks, on a started test game, the absorption a respawn grants: it starts at 20, is run down by
 * ticks, stops being tracked at logout or after 12000 ticks, follows the player entity of the
 * latest respawn, and shows end-rod particles to nearby clients while the timer runs.
 */
package com.pelrelix.swellcraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

class AbsorptionHandlerTest {

    @Test
    void respawnAbsorptionDecaysAndEndsAt12000Ticks() {
        TestGame game = TestGame.start();
        PlayerEntity player = game.server.respawn(game.player, false);
        assertEquals(20, player.func_110139_bj());
        // The 12 damage comes out of the 20 absorption first, leaving 8, which the next 600 ticks
        // do not lower.
        player.func_70097_a(DamageSource.field_76368_d, 12);
        assertEquals(8, after(game, player, 600));
        // 600 + 11399 = 11999 ticks since respawn leave absorption at 0; the 12000th tick still
        // clears the 5 set below, while a new 5 after that is left alone.
        assertEquals(0, after(game, player, 11399));
        player.func_110149_m(5);
        assertEquals(0, after(game, player, 1));
        player.func_110149_m(5);
        assertEquals(5, after(game, player, 600));
        // The end rods go to client worlds; the server world's particle list holds none at the
        // end.
        assertFalse(game.world().particles.contains(ParticleTypes.field_197624_q));
    }

    @Test
    void logoutEndsTracking() {
        TestGame game = TestGame.start();
        PlayerEntity player = game.server.respawn(game.player, false);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        // With the player logged out, 600 ticks leave the 20 untouched.
        assertEquals(20, after(game, player, 600));
    }

    @Test
    void secondRespawnTracksTheNewPlayer() {
        TestGame game = TestGame.start();
        PlayerEntity player = game.server.respawn(game.server.respawn(game.player, false), false);
        assertEquals(18, after(game, player, 600));
    }

    @Test
    void nearbyClientsGetEndRodParticlesWhileTheTimerRuns() {
        TestGame game = TestGame.start();
        World client = Minecraft.func_71410_x().field_71441_e;
        // Seeding the server world's random makes the particle count the same on every run.
        game.world().field_73012_v.setSeed(1);
        PlayerEntity player = game.server.respawn(game.player, false);
        // The server's player and the client's count the same timer down.
        after(game, player, 100);
        int shown = client.particles.size();
        assertTrue(shown > 5 && shown < 45 && client.particles.stream().allMatch(p -> p == ParticleTypes.field_197624_q));
        after(game, player, 100);
        assertEquals(shown, client.particles.size());
        // A client playing as another player nearby sees them as well.
        Minecraft.func_71410_x().connect(game.server, game.server.join());
        after(game, game.server.respawn(game.server.getPlayer(player.func_110124_au()), false), 100);
        assertTrue(Minecraft.func_71410_x().field_71441_e.particles.size() > 5);
    }

    private static float after(TestGame game, PlayerEntity player, int ticks) {
        for (int i = 0; i < ticks; i++) game.server.tick();
        return player.func_110139_bj();
    }
}
