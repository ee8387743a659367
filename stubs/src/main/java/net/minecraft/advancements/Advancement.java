// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.advancements;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    final Set<String> criteria;

    public Advancement(ResourceLocation id, String... criteria) {
        this.id = id;
        this.criteria = new HashSet<>(Arrays.asList(criteria));
    }

    @Override
    public String toString() { return id.toString(); }
}
