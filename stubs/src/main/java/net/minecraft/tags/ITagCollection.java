// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.tags;

import net.minecraft.util.ResourceLocation;

public interface ITagCollection<T> {
    /** Null when no data pack defines the tag. */
    ITag<T> func_199910_a(ResourceLocation id);
}
