// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class WalkNodeProcessor extends NodeProcessor {
    /** Blocked when a block collides in the entity's box; walkable on solid ground, else open. */
    @Override
    public PathNodeType func_186319_a(IBlockReader world, int x, int y, int z, MobEntity entity,
                                      int xSize, int ySize, int zSize, boolean canBreakDoors, boolean canEnterDoors) {
        for (int dx = 0; dx < xSize; dx++) for (int dy = 0; dy < ySize; dy++) for (int dz = 0; dz < zSize; dz++) {
            BlockPos pos = new BlockPos(x + dx, y + dy, z + dz);
            if (!world.func_180495_p(pos).func_196951_e(world, pos).func_197766_b()) return PathNodeType.BLOCKED;
        }
        return world.func_180495_p(new BlockPos(x, y - 1, z)).func_200132_m() ? PathNodeType.WALKABLE : PathNodeType.OPEN;
    }
}
