// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.event.world;

import net.minecraft.world.IWorld;
import net.minecraft.world.chunk.IChunk;
import net.minecraftforge.eventbus.api.Event;

/**
 * Extends Event directly, whereas Forge's ChunkEvent extends WorldEvent.
 */
public class ChunkEvent extends Event {
    private final IChunk chunk;

    public ChunkEvent(IChunk chunk) { this.chunk = chunk; }
    public IChunk getChunk() { return chunk; }
    public IWorld getWorld() { return chunk.getWorldForge(); }

    public static class Load extends ChunkEvent {
        public Load(IChunk chunk) { super(chunk); }
    }
}
