// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.world.IWorld;

public class LivingSpawnEvent extends LivingEvent {
    private final IWorld world;
    private final double x;
    private final double y;
    private final double z;

    public LivingSpawnEvent(MobEntity entity, IWorld world, double x, double y, double z) {
        super(entity);
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public IWorld getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public static class CheckSpawn extends LivingSpawnEvent {
        private final SpawnReason reason;

        /**
         * No spawner is taken, unlike Forge's CheckSpawn, which also reports the spawner for mobs
         * a spawner made.
         */
        public CheckSpawn(MobEntity entity, IWorld world, double x, double y, double z, SpawnReason reason) {
            super(entity, world, x, y, z);
            this.reason = reason;
        }

        public SpawnReason getSpawnReason() { return reason; }
    }

    public static class AllowDespawn extends LivingSpawnEvent {
        public AllowDespawn(MobEntity entity) {
            super(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
    }
}
