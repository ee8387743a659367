// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class PathNavigator {
    protected final MobEntity entity;
    protected final World world;
    protected NodeProcessor field_179695_a;
    protected PathFinder field_179681_j;
    private Path path;

    public PathNavigator(MobEntity entity, World world) {
        this.entity = entity;
        this.world = world;
    }

    public NodeProcessor func_189566_q() { return field_179695_a; }
    public Path func_75505_d() { return path; }
    public boolean func_75500_f() { return path == null; }

    public boolean func_75497_a(Entity target, double speed) {
        return func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
    }

    public boolean func_75492_a(double x, double y, double z, double speed) {
        Path found = field_179681_j.findPath(world, entity, new BlockPos(x, y, z));
        // Speed is ignored, and a failed search keeps the old path, while Minecraft clears it.
        if (found == null) return false;
        path = found;
        return true;
    }
}
