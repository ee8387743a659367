// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.IBlockReader;

/**
 * Of the game's node processor, only the door flags and the node-type query are kept.
 */
public abstract class NodeProcessor {
    protected boolean canEnterDoors;
    protected boolean canOpenDoors;

    public void func_186317_a(boolean value) { canEnterDoors = value; }
    public void func_186321_b(boolean value) { canOpenDoors = value; }

    public abstract PathNodeType func_186319_a(IBlockReader world, int x, int y, int z, MobEntity entity,
                                               int xSize, int ySize, int zSize, boolean canBreakDoors, boolean canEnterDoors);
}
