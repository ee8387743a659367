// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.world.chunk;

import net.minecraft.world.IWorld;

public interface IChunk {
    IWorld getWorldForge();
}
