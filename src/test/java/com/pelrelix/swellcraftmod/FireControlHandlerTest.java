/*
 * Checks fire control: the fire block gives trapdoors no spread or flammability, and coal blocks
 * not placed by a player near the player are removed on later server ticks, dropping one coal
 * item, while coal placed before its chunk's load event, placed by a player, or too far away
 * stays; the Nether is scanned as well.
 */
package com.pelrelix.swellcraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.block.FireBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ChunkEvent;

class FireControlHandlerTest {
    private final TestGame game = TestGame.start();
    private final World world = game.world();

    private static boolean coal(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c() == Blocks.field_150402_ci;
    }

    /** Coal placed at pos by the entity (null: by none). */
    private static void place(World world, BlockPos pos, Entity by) {
        world.func_180501_a(pos, Blocks.field_150402_ci.func_176223_P(), 3);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(world, pos, world.func_180495_p(pos), by));
    }

    /** Server ticks until the coal at pos is gone: how many (241: it stayed). */
    private int ticksUntilGone(World world, BlockPos pos) {
        int ticks = 0;
        // Stops after tick 240 at the latest; a return of 240 means the coal went on that last
        // tick.
        for (; coal(world, pos) && ticks <= 240; ticks++) game.server.tick();
        return ticks;
    }

    @Test
    void woodStopsBurningCoalNotPlacedByAPlayerGoes() {
        FireBlock fire = (FireBlock) Blocks.field_150480_ab;
        // Trapdoors are in the last tag, which comes after a missing one.
        assertEquals("0 0", fire.getFireSpreadSpeed(Blocks.OAK_TRAPDOOR) + " " + fire.getFlammability(Blocks.OAK_TRAPDOOR));
        // Allowed positions are kept for the whole run.
        BlockPos loaded = new BlockPos(5, 64, 5), placed = new BlockPos(6, 64, 5), corner = new BlockPos(32, 96, -32);
        BlockPos outside = new BlockPos(33, 64, 0), next = new BlockPos(-31, 64, 0);
        // Placed before the load event for its chunk; it is expected to stay.
        place(world, loaded, null);
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(new Chunk(world, new ChunkPos(0, 0))));
        place(world, placed, game.player);
        place(world, corner, null);
        // x 33 is one block past corner's x 32; coal there is expected to stay while corner goes.
        place(world, outside, null);
        assertTrue(ticksUntilGone(world, corner) <= 240);
        assertTrue(coal(world, loaded) && coal(world, placed) && coal(world, outside));
        List<ItemEntity> items = world.func_175647_a(ItemEntity.class, new AxisAlignedBB(32, 96, -32, 33, 97, -31), item -> true);
        assertEquals(1, items.size());
        assertEquals(Blocks.field_150402_ci.func_199767_j(), items.get(0).func_92059_d().func_77973_b());
        // Removal drops exactly one coal item at the block's own spot.
        assertEquals(1, items.get(0).func_92059_d().func_190916_E());
        place(world, next, null);
        // A new coal block after the earlier ticks still takes exactly 240 ticks to go.
        assertEquals(240, ticksUntilGone(world, next));
        // The Nether is scanned on its own ticks too.
        World nether = game.server.func_71218_a(World.field_234919_h_);
        game.player.func_200619_a((ServerWorld) nether, 0.5, 64, 0.5, 0, 0);
        place(nether, new BlockPos(3, 64, 0), null);
        // With the player now in the Nether, coal there also goes on exactly the 240th tick.
        assertEquals(240, ticksUntilGone(nether, new BlockPos(3, 64, 0)));
    }
}
