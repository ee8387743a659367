// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Entries the mod does not name carry readable names. */
public class Blocks {
    public static final Block AIR = register("air", new Block(new AbstractBlock.Properties(false)));
    public static final Block STONE = register("stone", new Block(new AbstractBlock.Properties(true)));
    public static final Block field_150346_d = register("dirt", new Block(new AbstractBlock.Properties(true)));
    public static final Block field_150354_m = register("sand", new Block(new AbstractBlock.Properties(true)));
    public static final Block field_150402_ci = register("coal_block", new Block(new AbstractBlock.Properties(true)));
    public static final Block field_150480_ab = register("fire", new FireBlock(new AbstractBlock.Properties(false)));
    public static final Block GLOWSTONE = register("glowstone", new Block(new AbstractBlock.Properties(true)));
    /**
     * A plain Block here, with no charge property or behaviour, unlike Minecraft, where this is a
     * RespawnAnchorBlock.
     */
    public static final Block field_235400_nj_ = register("respawn_anchor", new Block(new AbstractBlock.Properties(true)));
    /**
     * Beds are plain Blocks here too, unlike Minecraft's BedBlock.
     */
    public static final Block WHITE_BED = register("white_bed", new Block(new AbstractBlock.Properties(true)));
    public static final Block RED_BED = register("red_bed", new Block(new AbstractBlock.Properties(true)));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(new AbstractBlock.Properties(true)));
    public static final Block OAK_DOOR = register("oak_door", new Block(new AbstractBlock.Properties(true)));
    public static final Block OAK_FENCE = register("oak_fence", new Block(new AbstractBlock.Properties(true)));
    public static final Block OAK_FENCE_GATE = register("oak_fence_gate", new Block(new AbstractBlock.Properties(true)));
    public static final Block OAK_PRESSURE_PLATE = register("oak_pressure_plate", new Block(new AbstractBlock.Properties(false)));
    public static final Block OAK_SLAB = register("oak_slab", new Block(new AbstractBlock.Properties(true)));
    public static final Block OAK_STAIRS = register("oak_stairs", new Block(new AbstractBlock.Properties(true)));
    public static final Block OAK_TRAPDOOR = register("oak_trapdoor", new Block(new AbstractBlock.Properties(true)));

    static {
        FireBlock.init((FireBlock) field_150480_ab, OAK_PLANKS, OAK_DOOR, OAK_FENCE, OAK_FENCE_GATE,
                OAK_PRESSURE_PLATE, OAK_SLAB, OAK_STAIRS, OAK_TRAPDOOR);
    }

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName(new ResourceLocation(id)));
        return block;
    }
}
