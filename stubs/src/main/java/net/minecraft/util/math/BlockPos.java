// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.util.math;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public BlockPos(double x, double y, double z) {
        super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
    }

    public BlockPos func_177977_b() { return func_177982_a(0, -1, 0); }
    public BlockPos func_177984_a() { return func_177982_a(0, 1, 0); }
    /**
     * This always makes a copy, while Minecraft returns the same object when the position is
     * already immutable.
     */
    public BlockPos func_185334_h() { return new BlockPos(func_177958_n(), func_177956_o(), func_177952_p()); }

    /** x and z in 26 bits each, y in the low 12. */
    public long func_218275_a() {
        return ((long) func_177958_n() & 0x3FFFFFF) << 38 | ((long) func_177952_p() & 0x3FFFFFF) << 12 | (func_177956_o() & 0xFFF);
    }

    public static BlockPos func_218283_e(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    /** Every position of the box, both corners included, through one reused Mutable. */
    public static Iterable<BlockPos> func_218278_a(BlockPos first, BlockPos second) {
        int minX = Math.min(first.func_177958_n(), second.func_177958_n());
        int minY = Math.min(first.func_177956_o(), second.func_177956_o());
        int minZ = Math.min(first.func_177952_p(), second.func_177952_p());
        int sizeX = Math.abs(first.func_177958_n() - second.func_177958_n()) + 1;
        int sizeY = Math.abs(first.func_177956_o() - second.func_177956_o()) + 1;
        int sizeZ = Math.abs(first.func_177952_p() - second.func_177952_p()) + 1;
        long total = (long) sizeX * sizeY * sizeZ;
        return () -> new Iterator<BlockPos>() {
            private final Mutable pos = new Mutable();
            private long index;

            @Override
            public boolean hasNext() { return index < total; }

            @Override
            public BlockPos next() {
                if (!hasNext()) throw new NoSuchElementException();
                long i = index++;
                return pos.func_181079_c(minX + (int) (i % sizeX), minY + (int) (i / sizeX % sizeY), minZ + (int) (i / sizeX / sizeY));
            }
        };
    }

    public static class Mutable extends BlockPos {
        public Mutable() { super(0, 0, 0); }

        public Mutable func_181079_c(int x, int y, int z) {
            set(x, y, z);
            return this;
        }
    }
}
