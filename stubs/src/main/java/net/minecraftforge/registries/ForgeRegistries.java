// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new Registry<>(Block.class);
    public static final IForgeRegistry<Item> ITEMS = new Registry<>(Item.class);
    public static final IForgeRegistry<Effect> POTIONS = new Registry<>(Effect.class);

    private static final class Registry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new HashMap<>();
        private final Class<V> type;

        Registry(Class<V> type) { this.type = type; }

        /**
         * A null name is stored, where Forge throws.
         */
        @Override
        public void register(V value) { entries.put(value.getRegistryName(), value); }

        /**
         * Unknown keys give null, not Forge's default entry such as air.
         */
        @Override
        public V getValue(ResourceLocation key) { return entries.get(key); }

        @Override
        public ResourceLocation getKey(V value) {
            ResourceLocation key = value.getRegistryName();
            return key != null && entries.get(key) == value ? key : null;
        }

        @Override
        public Class<V> getRegistrySuperType() { return type; }
    }
}
