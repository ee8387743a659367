// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    /** Adds the entry under its registry name, replacing any entry already there. */
    void register(V value);
    V getValue(ResourceLocation key);
    ResourceLocation getKey(V value);
    Class<V> getRegistrySuperType();
}
