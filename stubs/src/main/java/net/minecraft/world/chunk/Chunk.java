// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.world.chunk;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

/** A chunk's blocks are kept by its world. */
public class Chunk implements IChunk {
    private final World world;
    private final ChunkPos pos;

    public Chunk(World world, ChunkPos pos) {
        this.world = world;
        this.pos = pos;
    }

    public ChunkPos func_76632_l() { return pos; }

    @Override
    public IWorld getWorldForge() { return world; }
}
