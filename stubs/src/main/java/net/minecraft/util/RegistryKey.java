// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.registry.Registry;

public class RegistryKey<T> {
    private static final Map<String, RegistryKey<?>> KEYS = new HashMap<>();

    private final ResourceLocation location;

    /**
     * Only the location is kept; Minecraft's keys also hold the registry's name, which this stub
     * discards after interning.
     */
    private RegistryKey(ResourceLocation location) { this.location = location; }

    /** The same registry and location always give the same key. */
    @SuppressWarnings("unchecked")
    public static <T> RegistryKey<T> func_240903_a_(RegistryKey<? extends Registry<T>> registryKey, ResourceLocation location) {
        return (RegistryKey<T>) intern(registryKey.location, location);
    }

    public static <T> RegistryKey<Registry<T>> func_240904_a_(ResourceLocation location) {
        return intern(new ResourceLocation("root"), location);
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> RegistryKey<T> intern(ResourceLocation parent, ResourceLocation location) {
        return (RegistryKey<T>) KEYS.computeIfAbsent(parent + "/" + location, key -> new RegistryKey<>(location));
    }

    public ResourceLocation func_240901_a_() { return location; }
}
