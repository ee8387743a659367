// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** The game's advancements the mod grants criteria of. */
public class AdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public AdvancementManager() {
        ResourceLocation anchor = new ResourceLocation("nether/charge_respawn_anchor");
        advancements.put(anchor, new Advancement("charge_respawn_anchor"));
    }

    public Advancement func_192778_a(ResourceLocation id) { return advancements.get(id); }
}
