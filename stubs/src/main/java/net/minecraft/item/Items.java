// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Entries the mod does not name carry readable names. */
public class Items {
    public static final Item field_190931_a = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    /**
     * These are plain items here, while Minecraft gives the ender pearl and the enchanted book
     * their own item classes and stack limits.
     */
    public static final Item field_151079_bi = register("ender_pearl", new Item(new Item.Properties()));
    public static final Item field_151134_bR = register("enchanted_book", new Item(new Item.Properties()));
    public static final Item field_221695_cJ = block(Blocks.GLOWSTONE);
    public static final Item COAL_BLOCK = block(Blocks.field_150402_ci);
    public static final Item RESPAWN_ANCHOR = block(Blocks.field_235400_nj_);
    public static final Item STONE = block(Blocks.STONE);
    public static final Item WHITE_BED = block(Blocks.WHITE_BED);
    public static final Item RED_BED = block(Blocks.RED_BED);

    private static Item block(Block block) {
        return register(block.getRegistryName().toString(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(item.setRegistryName(new ResourceLocation(id)));
        return item;
    }
}
