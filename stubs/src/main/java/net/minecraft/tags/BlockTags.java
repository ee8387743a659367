// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.tags;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The block tags the game's and Forge's data packs define, as lists of block ids. As in the game,
 * a tag's ids are resolved against the block registry, so a replaced block is the one a tag holds.
 */
public class BlockTags {
    private static final Map<ResourceLocation, List<String>> DATA = new HashMap<>();

    static {
        DATA.put(new ResourceLocation("beds"), Arrays.asList("white_bed", "red_bed"));
        DATA.put(new ResourceLocation("planks"), Arrays.asList("oak_planks"));
        DATA.put(new ResourceLocation("wooden_doors"), Arrays.asList("oak_door"));
        DATA.put(new ResourceLocation("wooden_fences"), Arrays.asList("oak_fence"));
        DATA.put(new ResourceLocation("forge", "fences/wooden"), Arrays.asList("oak_fence"));
        DATA.put(new ResourceLocation("forge", "fence_gates/wooden"), Arrays.asList("oak_fence_gate"));
        DATA.put(new ResourceLocation("wooden_pressure_plates"), Arrays.asList("oak_pressure_plate"));
        DATA.put(new ResourceLocation("wooden_slabs"), Arrays.asList("oak_slab"));
        DATA.put(new ResourceLocation("wooden_stairs"), Arrays.asList("oak_stairs"));
        DATA.put(new ResourceLocation("wooden_trapdoors"), Arrays.asList("oak_trapdoor"));
    }

    public static final ITag.INamedTag<Block> field_219747_F = tag(new ResourceLocation("beds"));

    private static final ITagCollection<Block> COLLECTION = id -> DATA.containsKey(id) ? tag(id) : null;

    public static ITagCollection<Block> func_199896_a() { return COLLECTION; }

    private static ITag.INamedTag<Block> tag(ResourceLocation id) {
        return new ITag.INamedTag<Block>() {
            @Override
            public List<Block> func_230236_b_() {
                return DATA.get(id).stream().map(name -> ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name)))
                        .filter(Objects::nonNull).collect(Collectors.toList());
            }
        };
    }
}
