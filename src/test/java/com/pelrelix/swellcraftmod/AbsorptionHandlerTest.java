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
        player.func_70097_a(DamageSource.field_76368_d, 12);
        assertEquals(8, after(game, player, 600));
        assertEquals(0, after(game, player, 11399));
        player.func_110149_m(5);
        assertEquals(0, after(game, player, 1));
        player.func_110149_m(5);
        assertEquals(5, after(game, player, 600));
        assertFalse(game.world().particles.contains(ParticleTypes.field_197624_q));
    }

    @Test
    void logoutEndsTracking() {
        TestGame game = TestGame.start();
        PlayerEntity player = game.server.respawn(game.player, false);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        assertEquals(20, after(game, player, 600));
    }

    @Test
    void clientSidePlayerGetsEndRodParticlesFor199Ticks() {
        TestGame game = TestGame.start();
        World client = Minecraft.func_71410_x().field_71441_e;
        PlayerEntity player = new PlayerEntity(client, game.player.func_110124_au());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
        for (int i = 0; i < 199; i++) player.func_70071_h_();
        int shown = client.particles.size();
        assertTrue(shown > 15 && shown < 70 && client.particles.stream().allMatch(p -> p == ParticleTypes.field_197624_q));
        for (int i = 0; i < 99; i++) player.func_70071_h_();
        assertEquals(shown, client.particles.size());
    }

    private static float after(TestGame game, PlayerEntity player, int ticks) {
        for (int i = 0; i < ticks; i++) game.server.tick();
        return player.func_110139_bj();
    }
}
