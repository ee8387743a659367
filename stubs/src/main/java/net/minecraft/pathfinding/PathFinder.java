// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Finds paths with the node processor it was made with, its own reference apart from the navigator's. */
public class PathFinder {
    private final NodeProcessor field_176190_c;

    public PathFinder(NodeProcessor processor) { field_176190_c = processor; }

    /** A path is made when the node processor does not find the target blocked for this entity. */
    Path findPath(World world, MobEntity entity, BlockPos target) {
        int width = (int) Math.ceil(entity.func_213311_cf());
        int height = (int) Math.ceil(entity.func_213302_cg());
        if (field_176190_c.func_186319_a(world, target.func_177958_n(), target.func_177956_o(), target.func_177952_p(), entity,
                width, height, width, false, field_176190_c.canEnterDoors) == PathNodeType.BLOCKED) return null;
        return new Path(target);
    }
}
