// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.block;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final boolean solid;

    public AbstractBlock(AbstractBlock.Properties properties) { solid = properties.solid; }

    public static class Properties {
        final boolean solid;

        /** solid: the block fills its space and collides; air and fire do not. */
        public Properties(boolean solid) { this.solid = solid; }

        public static Properties func_200950_a(AbstractBlock block) { return new Properties(block.solid); }
    }
}
