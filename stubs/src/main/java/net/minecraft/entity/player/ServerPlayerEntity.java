// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerSetSpawnEvent;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer field_71133_b;
    public ServerPlayNetHandler field_71135_a;
    private RegistryKey<World> field_241137_cq_ = World.field_234918_g_;
    private BlockPos field_241138_cr_;
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, UUID id) {
        super(world, id);
        field_71133_b = server;
        field_71135_a = new ServerPlayNetHandler(this);
    }

    public ServerWorld func_71121_q() { return (ServerWorld) field_70170_p; }
    public PlayerAdvancements func_192039_O() { return advancements; }
    public BlockPos func_241140_K_() { return field_241138_cr_; }
    public RegistryKey<World> func_241141_L_() { return field_241137_cq_; }

    public void func_242111_a(RegistryKey<World> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerSetSpawnEvent(this, dimension, pos, forced))) return;
        // Angle and forced flag are not stored and sendMessage is ignored, unlike the game.
        field_241138_cr_ = pos;
        field_241137_cq_ = pos == null ? World.field_234918_g_ : dimension;
    }

    /** Moves the player into another world, where it joins as any entity does. */
    public void func_200619_a(ServerWorld world, double x, double y, double z, float yaw, float pitch) {
        // Removes and re-adds even within the same world, where the game only moves the player.
        field_70170_p.removeEntity(this);
        field_70170_p = world;
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
        world.func_217376_c(this);
    }
}
