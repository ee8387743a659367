/*
 * Checks the mod's changes to wolves in a TestGame. A wolf added to the server world gets a larger
 * size, raised health and attack (set by difficulty mode when that mod is loaded), a custom node
 * processor and scaled rendering. While angry and following a path it shrinks, when stuck it
 * repaths, its damage to others is raised, and it takes no suffocation damage. The helpers spawn a
 * wolf at (5, 64, 5), assert its size or stats, and step it a number of ticks.
 */
package com.pelrelix.swellcraftmod.wolves;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.majruszs_difficulty.GameState;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.pelrelix.swellcraftmod.TestGame;

import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.pathfinding.NodeProcessor;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

class GiantWolfHandlerTest {

    /**
     * Adding the wolf to the world is what fires the join handling that the tests check right
     * after.
     */
    private static WolfEntity wolf(TestGame game) {
        WolfEntity wolf = new WolfEntity(EntityType.field_200724_aC, game.world());
        wolf.func_70107_b(5, 64, 5);
        game.world().func_217376_c(wolf);
        return wolf;
    }

    private static void assertSize(WolfEntity wolf, float width, float height) {
        assertEquals(width, wolf.func_213311_cf());
        assertEquals(height, wolf.func_213302_cg());
    }

    /**
     * Health equal to max health shows that the wolf is at full health after its stats change.
     */
    private static void assertStats(WolfEntity wolf, double health, double attack) {
        assertEquals(health, wolf.func_110138_aP());
        assertEquals(health, wolf.func_110143_aJ());
        assertEquals(attack, wolf.func_110148_a(Attributes.field_233823_f_).func_111126_e());
    }

    private static void tick(WolfEntity wolf, int ticks) {
        for (int i = 0; i < ticks; i++) wolf.func_70071_h_();
    }

    @Test
    void wolfJoiningServerWorldIsGiantAndIsDrawnScaled() {
        WolfEntity wolf = wolf(TestGame.start());
        assertSize(wolf, 1.2F, 1.4F);
        assertStats(wolf, 40, 1.5);
        assertTrue(wolf.func_70661_as().func_189566_q() instanceof GiantWolfHandler.CustomWalkNodeProcessor);

        EntityRendererManager manager = new EntityRendererManager();
        RenderingRegistry.loadEntityRenderers(manager);
        WolfRenderer renderer = (WolfRenderer) manager.renderers.get(EntityType.field_200724_aC);
        MatrixStack matrix = new MatrixStack();
        renderer.func_225623_a_(wolf, 0, 1, matrix, null, 0);
        // x and z are drawn at 2.0 and y at 1.4 / 0.85, about 1.647.
        assertArrayEquals(new float[] { 2.0F, 1.4F / 0.85F, 2.0F }, renderer.drawnAtScale);
        assertEquals(1, matrix.stack.size()); // pushed and popped
    }

    @Test
    void difficultyModeSetsHealthAndAttackOnJoinAndOnTaming() {
        // Indexed by mode ordinal: NORMAL 40 health and 1.5 attack, EXPERT 80 and 3.0, MASTER 120
        // and 4.5, so each step adds 40 and 1.5.
        double[][] tiers = { { 40, 1.5 }, { 80, 3.0 }, { 120, 4.5 } };
        try {
            for (GameState.State mode : GameState.State.values()) {
                TestGame game = TestGame.start("majruszsdifficulty");
                // The tamed wolf spawns under NORMAL, so only the taming event can bring it to the
                // new mode's stats; the joined wolf spawns under the new mode.
                GameState.changeMode(GameState.State.NORMAL);
                WolfEntity tamed = wolf(game);
                GameState.changeMode(mode);
                WolfEntity joined = wolf(game);
                MinecraftForge.EVENT_BUS.post(new AnimalTameEvent(tamed, game.player));
                double[] tier = tiers[mode.ordinal()];
                assertStats(joined, tier[0], tier[1]);
                assertStats(tamed, tier[0], tier[1]);
            }
            // Without the difficulty mod, its mode (MASTER) is not read.
            assertStats(wolf(TestGame.start()), 40, 1.5);
        } finally {
            // GameState's mode is static and would otherwise carry into later tests.
            GameState.changeMode(GameState.State.NORMAL);
        }
    }

    @Test
    void angryPathingWolfShrinksAndStuckWolfRepathsToItsTarget() {
        TestGame game = TestGame.start();
        WolfEntity wolf = wolf(game);
        PathNavigator navigator = wolf.func_70661_as();
        wolf.setAngerTime(100000);
        tick(wolf, 1); // check at tick 0, no path
        assertSize(wolf, 1.2F, 1.4F);
        // A path to (-3, 64, -3) exists while the wolf is angry.
        assertTrue(navigator.func_75492_a(-3, 64, -3, 1.0));
        tick(wolf, 20); // stuck check 1
        assertSize(wolf, 0.85F, 1.025F);
        wolf.setAngerTime(0);
        tick(wolf, 20); // stuck check 2
        // Without anger, the next check returns it to 1.2 by 1.4, 20 ticks later.
        assertSize(wolf, 1.2F, 1.4F);

        wolf.func_70624_b(game.player);
        tick(wolf, 20 * 38); // stuck check 40
        // After 801 ticks in all, the path still ends at (-3, 64, -3); one more 20-tick check, the
        // 41st, retargets it to the player's block.
        assertEquals(new BlockPos(-3, 64, -3), navigator.func_75505_d().func_224770_k());
        tick(wolf, 20); // check 41
        assertEquals(game.player.func_233580_cy_(), navigator.func_75505_d().func_224770_k());
    }

    @Test
    void wolfNodeIsBlockedWhenAnyBlockOfItsBoxCollides() {
        TestGame game = TestGame.start();
        World world = game.world();
        WolfEntity wolf = wolf(game);
        NodeProcessor processor = wolf.func_70661_as().func_189566_q();
        // Node (10, 64, 5): the wolf's box is x 9..10, y 64..65, z 4..5; vanilla (size 1) sees only the node.
        BlockPos[] stones = { new BlockPos(9, 65, 4), new BlockPos(8, 64, 5), new BlockPos(11, 65, 6),
                new BlockPos(10, 66, 5), new BlockPos(10, 63, 5) };
        // Only the stone inside the box blocks the node: (8, 64, 5) lies left of x 9, (11, 65, 6)
        // lies past x 10 and z 5, (10, 66, 5) lies above y 65, and (10, 63, 5) gives the node a
        // floor.
        PathNodeType[] expected = { PathNodeType.BLOCKED, PathNodeType.OPEN, PathNodeType.OPEN,
                PathNodeType.OPEN, PathNodeType.WALKABLE };
        for (int i = 0; i < stones.length; i++) {
            world.func_180501_a(stones[i], Blocks.STONE.func_176223_P(), 3);
            // Size arguments of 1 are passed, yet the result follows the wolf's own box; each
            // stone is removed again so the cases stay independent.
            assertEquals(expected[i], processor.func_186319_a(world, 10, 64, 5, wolf, 1, 1, 1, false, true), "stone " + i);
            world.func_217377_a(stones[i], false);
        }
        world.func_180501_a(stones[0], Blocks.STONE.func_176223_P(), 3); // other mobs get the vanilla type
        assertFalse(wolf.func_70661_as().func_75492_a(10, 64, 5, 1.0)); // its path finder asks the same processor
        assertEquals(PathNodeType.OPEN, processor.func_186319_a(world, 10, 64, 5,
                new ZombieEntity(EntityType.ZOMBIE, world), 1, 1, 1, false, true));
    }

    @Test
    void wolfDamageIsRaisedByHalfAndWolvesTakeNoSuffocation() {
        TestGame game = TestGame.start();
        WolfEntity wolf = wolf(game);
        // A wolf's 4 damage lands as 6, half again: health drops to 14.
        game.player.func_70097_a(DamageSource.func_76358_a(wolf), 4);
        assertEquals(14, game.player.func_110143_aJ());
        game.player.func_70097_a(DamageSource.field_76368_d, 4); // not from a wolf, not to a wolf
        // A 4 from another source lowers health by just 4, to 10.
        assertEquals(10, game.player.func_110143_aJ());

        wolf.func_70097_a(DamageSource.field_76368_d, 5);
        // The same source that the player took in full does nothing to the wolf.
        assertEquals(40, wolf.func_110143_aJ());
        wolf.func_70097_a(DamageSource.field_76367_g, 5);
        game.world().removeEntity(wolf); // its chunk unloads and loads again
        game.world().func_217376_c(wolf);
        // The other source's 5 does count, and re-adding the wolf keeps its health at 35 rather
        // than resetting it to the 40 set on the first join.
        assertEquals(35, wolf.func_110143_aJ());
    }
}
