/*
 * Keeps a per-world record of where Blocks.field_150402_ci may stay, removes copies that are not
 * on that record when they are near players, and sets zero fire values for the blocks of the
 * wooden tags. Chunk loads and player placements add positions to WHITELISTED_COAL. On every 240th
 * game tick of a world, onWorldTick scans a cube around each player and turns each match that is
 * not recorded into a dropped item. applyNonFlammableOverrides runs when the server starts and
 * once more on the first end-phase world tick, using a FireBlock method that is looked up by
 * reflection when the class loads.
 */
package com.pelrelix.swellcraftmod;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FireBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

/**
 * Handler state is static. The first-tick flag is shared by every server world for the lifetime of
 * the class; the allowed coal is kept per world.
 */
@Mod.EventBusSubscriber(modid = "swellmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FireControlHandler {

    /**
     * Positions of the block that may stay, by world. Chunk loads and player placements add to
     * them, and this class never clears them; a world's set goes with the world.
     */
    private static final Map<IWorld, Set<BlockPos>> WHITELISTED_COAL = new WeakHashMap<>();
    /**
     * Set on the first end-phase server world tick so the overrides are applied one more time
     * after the server begins ticking; nothing resets it.
     */
    private static boolean reappliedOnFirstTick = false;

    private static final Method SET_FIRE_INFO;

    static {
        // Looked up once when the class loads; any failure leaves the field null, and
        // applyNonFlammableOverrides then returns without doing anything.
        Method method;
        try {
            method = ObfuscationReflectionHelper.findMethod(FireBlock.class, "func_180686_a", Block.class, int.class, int.class);
            method.setAccessible(true);
        } catch (Throwable t) {
            method = null;
        }
        SET_FIRE_INFO = method;
    }

    /**
     * Tags come from several namespaces; any tag that the lookup does not return is skipped, and
     * the rest of the pass continues.
     */
    private static final ResourceLocation[] WOODEN_BLOCK_TAGS = new ResourceLocation[] {
            new ResourceLocation("minecraft", "planks"),
            new ResourceLocation("minecraft", "wooden_doors"),
            new ResourceLocation("minecraft", "wooden_fences"),
            new ResourceLocation("forge", "fences/wooden"),
            new ResourceLocation("forge", "fence_gates/wooden"),
            new ResourceLocation("minecraft", "wooden_pressure_plates"),
            new ResourceLocation("minecraft", "wooden_slabs"),
            new ResourceLocation("doubleslabs", "plank_slabs"),
            new ResourceLocation("minecraft", "wooden_stairs"),
            new ResourceLocation("minecraft", "wooden_trapdoors")
    };

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!(event.getWorld() instanceof ServerWorld)) return;
        if (!(event.getChunk() instanceof Chunk)) return;

        ServerWorld world = (ServerWorld) event.getWorld();
        Chunk chunk = (Chunk) event.getChunk();
        BlockPos chunkOrigin = chunk.func_76632_l().func_206849_h();

        // Visits every column of the 16x16 chunk for each y from 0 up to the world's
        // func_217301_I() value; with a value of 256, that is 65,536 block lookups for each chunk
        // load.
        for (int y = 0; y < world.func_217301_I(); y++) {
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    BlockPos pos = chunkOrigin.func_177982_a(x, y, z);
                    if (world.func_180495_p(pos).func_177230_c() == Blocks.field_150402_ci) {
                        // Positions are stored through func_185334_h(), the same conversion that
                        // onCoalPlaced and the lookup in onWorldTick use, so the keys match; the
                        // HashSet collapses duplicates.
                        WHITELISTED_COAL.computeIfAbsent(world, w -> new HashSet<>()).add(pos.func_185334_h());
                    }
                }
            }
        }        
    }

    @SubscribeEvent
    public static void onCoalPlaced(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getWorld() instanceof ServerWorld)) return;

        if (event.getPlacedBlock().func_177230_c() != Blocks.field_150402_ci) return;

        // Placements by entities that are not players are not recorded, so those blocks count as
        // unrecorded at the next scan.
        if (!(event.getEntity() instanceof PlayerEntity)) return;

        WHITELISTED_COAL.computeIfAbsent(event.getWorld(), w -> new HashSet<>()).add(event.getPos().func_185334_h());
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.world instanceof ServerWorld)) return;

        ServerWorld world = (ServerWorld) event.world;

        if (!reappliedOnFirstTick) {
            applyNonFlammableOverrides();
            reappliedOnFirstTick = true;
        }

        // Each world's own game time decides, so every world is scanned on its every 240th tick.
        if (world.func_82737_E() % 240 != 0) return;

        for (PlayerEntity player : world.func_217369_A()) {
            BlockPos center = player.func_233580_cy_();
            // The cube spans offsets -32 to +32 on each axis, so if both corners are included, one
            // player's scan covers 65 × 65 × 65 = 274,625 positions.
            BlockPos min = center.func_177982_a(-32, -32, -32);
            BlockPos max = center.func_177982_a(32, 32, 32);

            for (BlockPos pos : BlockPos.func_218278_a(min, max)) {
                if (world.func_180495_p(pos).func_177230_c() == Blocks.field_150402_ci &&
                    !WHITELISTED_COAL.getOrDefault(world, Collections.emptySet()).contains(pos.func_185334_h())) {
                    // A match that is not recorded is passed to func_175655_b with false, and an
                    // item entity holding one of the block is added at the block centre, for
                    // example 10.5, 64.5, -3.5 for position 10, 64, -4.
                    world.func_175655_b(pos, false);
                    world.func_217376_c(new net.minecraft.entity.item.ItemEntity(
                        world,
                        pos.func_177958_n() + 0.5,
                        pos.func_177956_o() + 0.5,
                        pos.func_177952_p() + 0.5,
                        new ItemStack(Blocks.field_150402_ci)
                    ));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onServerStarting(FMLServerStartingEvent event) {
        applyNonFlammableOverrides();
    }

    private static void applyNonFlammableOverrides() {
        if (SET_FIRE_INFO == null) return;

        FireBlock fire = (FireBlock) Blocks.field_150480_ab;

        for (ResourceLocation tagLoc : WOODEN_BLOCK_TAGS) {
            // Each tag is resolved from the block tag collection at call time, so the second run
            // works on whatever collection exists at that point.
            ITag<Block> tag = BlockTags.func_199896_a().func_199910_a(tagLoc);
            if (tag == null) continue;

            for (Block block : tag.func_230236_b_()) {
                try {
                    // Failures are swallowed for each block separately, so one block that fails
                    // does not stop the rest of the tag.
                    SET_FIRE_INFO.invoke(fire, block, 0, 0); // encouragement = flammability = 0
                } catch (Exception ignored) {}
            }
        }
    }
}
