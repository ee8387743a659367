// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {
    private static int nextEntityId;
    private final EntityType<?> type;
    private int entityId = nextEntityId++;
    protected UUID entityUniqueID = UUID.randomUUID();
    public World field_70170_p;
    public int field_70173_aa;
    public float field_70177_z;
    public float field_70125_A;
    private double posX;
    private double posY;
    private double posZ;
    private EntitySize size;
    private boolean removed;
    private CompoundNBT persistentData;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        field_70170_p = world;
        size = type.size;
    }

    public EntityType<?> func_200600_R() { return type; }
    public EntityClassification getClassification(boolean forSpawnCount) { return type.classification; }
    public World func_130014_f_() { return field_70170_p; }
    public MinecraftServer func_184102_h() { return field_70170_p.func_73046_m(); }
    public UUID func_110124_au() { return entityUniqueID; }
    public int func_145782_y() { return entityId; }
    public void func_145769_d(int id) { entityId = id; }

    /** Entities are the same when their entity ids are. */
    @Override
    public boolean equals(Object other) { return other instanceof Entity && ((Entity) other).entityId == entityId; }

    @Override
    public int hashCode() { return entityId; }

    public double func_226277_ct_() { return posX; }
    public double func_226278_cu_() { return posY; }
    public double func_226281_cx_() { return posZ; }
    public BlockPos func_233580_cy_() { return new BlockPos(posX, posY, posZ); }
    public Vector3d func_213303_ch() { return new Vector3d(posX, posY, posZ); }

    public void func_70107_b(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    /**
     * Only moves the entity here; the game also loads chunks and moves passengers.
     */
    public void func_70634_a(double x, double y, double z) { func_70107_b(x, y, z); }

    public double func_70068_e(Entity other) { return func_213303_ch().func_72436_e(other.func_213303_ch()); }

    public float func_213311_cf() { return size.field_220315_a; }
    public float func_213302_cg() { return size.field_220316_b; }

    public AxisAlignedBB func_174813_aQ() {
        double half = size.field_220315_a / 2.0;
        return new AxisAlignedBB(posX - half, posY, posZ - half, posX + half, posY + size.field_220316_b, posZ + half);
    }

    /** The type's size, or the size a listener of EntityEvent.Size sets. */
    public void func_213323_x_() {
        EntityEvent.Size event = new EntityEvent.Size(this, size, type.size);
        MinecraftForge.EVENT_BUS.post(event);
        size = event.getNewSize();
    }

    public boolean func_70089_S() { return !removed; }
    public void func_70106_y() { removed = true; }

    public CompoundNBT getPersistentData() {
        if (persistentData == null) persistentData = new CompoundNBT();
        return persistentData;
    }

    /**
     * Only counts ticks here; the game's tick also runs the entity's base update.
     */
    public void func_70071_h_() { field_70173_aa++; }
}
