// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.storage.DimensionSavedDataManager;

public class ServerWorld extends World {
    private final MinecraftServer server;
    private final DimensionSavedDataManager savedData = new DimensionSavedDataManager();

    public ServerWorld(MinecraftServer server, RegistryKey<World> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer func_73046_m() { return server; }

    public DimensionSavedDataManager func_217481_x() { return savedData; }

    public List<ServerPlayerEntity> func_217369_A() {
        List<ServerPlayerEntity> players = new ArrayList<>();
        for (Entity entity : entities) if (entity instanceof ServerPlayerEntity) players.add((ServerPlayerEntity) entity);
        return players;
    }

    /** Sent to the client when its player is in this world within 32 blocks; a count of 0 is one particle moving by the offsets times speed. */
    public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        Minecraft client = Minecraft.func_71410_x();
        for (ServerPlayerEntity player : func_217369_A()) {
            if (client.server != server || !player.equals(client.player) || player.func_213303_ch().func_72436_e(new Vector3d(x, y, z)) > 32 * 32) continue;
            client.field_71441_e.func_195594_a(type, x, y, z, xOffset * speed, yOffset * speed, zOffset * speed);
            return 1;
        }
        return 0;
    }

    /** One tick: the clock moves on and every entity still alive ticks. */
    public void tick() {
        setGameTime(func_82737_E() + 1);
        for (Entity entity : new ArrayList<>(entities)) if (entity.func_70089_S()) entity.func_70071_h_();
    }
}
