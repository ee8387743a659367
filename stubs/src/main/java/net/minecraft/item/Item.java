// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    private final int maxDamage;

    public Item(Item.Properties properties) { maxDamage = properties.maxDamage; }

    @Override
    public Item func_199767_j() { return this; }

    public int getMaxDamage() { return maxDamage; }

    public static class Properties {
        private int maxDamage;

        /**
         * The group is ignored in this stub, unlike Minecraft, which sets the item's creative tab.
         */
        public Properties func_200916_a(ItemGroup group) { return this; }

        public Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
