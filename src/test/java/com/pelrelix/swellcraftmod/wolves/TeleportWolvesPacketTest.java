/*
 * Checks the N key: pressing it teleports the player's tamed wolves within range to the first spot
 * near the player with ground below and two free blocks, and leaves them in place when no spot
 * qualifies. Each case starts its own TestGame; pressN marks the key binding down and posts the
 * key input event.
 */
package com.pelrelix.swellcraftmod.wolves;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.pelrelix.swellcraftmod.TestGame;

import net.minecraft.block.Blocks;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

class TeleportWolvesPacketTest {

    /**
     * A null owner leaves the wolf wild; every wolf starts at (x, 64, 10).
     */
    private static WolfEntity wolf(TestGame game, PlayerEntity owner, double x) {
        WolfEntity wolf = new WolfEntity(EntityType.field_200724_aC, game.world());
        if (owner != null) wolf.func_193101_c(owner);
        wolf.func_70107_b(x, 64, 10);
        game.world().func_217376_c(wolf);
        return wolf;
    }

    private static void pressN() {
        KeyBinding.onTick(InputMappings.func_197954_a(GLFW.GLFW_KEY_N, -1));
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(GLFW.GLFW_KEY_N));
    }

    private static void assertAt(WolfEntity wolf, double x, double z) {
        assertEquals(x, wolf.func_226277_ct_());
        assertEquals(64, wolf.func_226278_cu_());
        assertEquals(z, wolf.func_226281_cx_());
    }

    @Test
    void wolvesLandOnFirstSpotWithGroundAndTwoAirBlocksOrStay() {
        // The player is at (0, 64, 0); each case spoils the first spot (-2, 64, -2), so (-2, 64, -1) is next.
        BlockPos first = new BlockPos(-2, 64, -2);
        // Spoils the spot itself with stone, the headroom above it with stone, or the ground below
        // it with air.
        for (BlockPos spoiled : new BlockPos[] { first, first.func_177984_a(), first.func_177977_b() }) {
            TestGame game = TestGame.start();
            game.floor(game.world(), 64, 2);
            game.world().func_180501_a(spoiled, (spoiled.equals(first.func_177977_b()) ? Blocks.AIR : Blocks.STONE).func_176223_P(), 3);
            WolfEntity wolf = wolf(game, game.player, 40);
            pressN();
            // Centre of (-2, 64, -1): x is -2 + 0.5 and z is -1 + 0.5.
            assertAt(wolf, -1.5, -0.5);
        }
        TestGame game = TestGame.start(); // no ground: no spot is safe
        WolfEntity wolf = wolf(game, game.player, 40);
        pressN();
        assertAt(wolf, 40, 10);
    }

    @Test
    void onlyTheSendersTamedWolvesWithin128BlocksMove() {
        TestGame game = TestGame.start();
        game.floor(game.world(), 64, 2);
        WolfEntity near = wolf(game, game.player, 128);
        WolfEntity far = wolf(game, game.player, 130);
        WolfEntity others = wolf(game, game.server.join(), 20);
        WolfEntity wild = wolf(game, null, 20);
        pressN();
        // The wolf at x 128 moves to the centre of the first spot (-2, 64, -2); the one at x 130
        // is out of range and stays.
        assertAt(near, -1.5, -1.5);
        assertAt(far, 130, 10);
        assertAt(others, 20, 10);
        assertAt(wild, 20, 10);
    }
}
