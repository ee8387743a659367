// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.util.math.shapes;

/** A block's collision shape, reduced here to full or empty. */
public class VoxelShape {
    private final boolean empty;

    public VoxelShape(boolean empty) { this.empty = empty; }
    public boolean func_197766_b() { return empty; }
}
