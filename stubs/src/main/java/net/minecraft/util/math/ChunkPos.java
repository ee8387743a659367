// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.util.math;

public class ChunkPos {
    public final int field_77276_a;
    public final int field_77275_b;

    public ChunkPos(int x, int z) {
        field_77276_a = x;
        field_77275_b = z;
    }

    public BlockPos func_206849_h() { return new BlockPos(field_77276_a << 4, 0, field_77275_b << 4); }
}
