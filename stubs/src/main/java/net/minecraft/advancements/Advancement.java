// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.advancements;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Advancement {
    final Set<String> criteria;

    public Advancement(String... criteria) { this.criteria = new HashSet<>(Arrays.asList(criteria)); }
}
