// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PlayerAdvancements {
    private final Map<Advancement, Set<String>> granted = new HashMap<>();

    /** True when the criterion is the advancement's and was not yet granted. */
    public boolean func_192750_a(Advancement advancement, String criterion) {
        return advancement.criteria.contains(criterion) && granted.computeIfAbsent(advancement, a -> new HashSet<>()).add(criterion);
    }

    public Set<String> getGranted(Advancement advancement) { return granted.getOrDefault(advancement, new HashSet<>()); }
}
