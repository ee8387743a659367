// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * Builds a walking path finder with no cap on visited nodes.
 */
public class GroundPathNavigator extends PathNavigator {
    public GroundPathNavigator(MobEntity entity, World world) {
        super(entity, world);
        field_179695_a = new WalkNodeProcessor();
        field_179695_a.func_186317_a(true);
        field_179681_j = new PathFinder(field_179695_a);
    }
}
