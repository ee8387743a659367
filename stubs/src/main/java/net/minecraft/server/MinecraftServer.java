// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

/** A server with the Overworld, the Nether and the End, run on the calling thread. */
public class MinecraftServer {
    private final Map<RegistryKey<World>, ServerWorld> worlds = new LinkedHashMap<>();
    private final AdvancementManager advancements = new AdvancementManager();

    public MinecraftServer() {
        for (RegistryKey<World> key : new RegistryKey[] { World.field_234918_g_, World.field_234919_h_, World.field_234920_i_ }) {
            worlds.put(key, new ServerWorld(this, key));
        }
    }

    public ServerWorld func_71218_a(RegistryKey<World> key) { return worlds.get(key); }
    public AdvancementManager func_191949_aK() { return advancements; }

    /** Tasks are handed in on the server thread, so they run at once. */
    public CompletableFuture<Void> func_213165_a(Runnable task) { return CompletableFuture.runAsync(task, Runnable::run); }
    public void execute(Runnable task) { func_213165_a(task); }

    public void start() { MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(this)); }

    /** A new player joins at the Overworld's spawn. */
    public ServerPlayerEntity join() {
        ServerPlayerEntity player = new ServerPlayerEntity(this, func_71218_a(World.field_234918_g_), UUID.randomUUID());
        player.func_70107_b(0.5, 64, 0.5);
        player.field_70170_p.func_217376_c(player);
        return player;
    }

    public ServerPlayerEntity getPlayer(UUID id) {
        for (ServerWorld world : worlds.values()) {
            for (ServerPlayerEntity player : world.func_217369_A()) if (player.func_110124_au().equals(id)) return player;
        }
        return null;
    }

    /**
     * The player comes back as a new entity with the same id, at its respawn point (the
     * Overworld's spawn when it has none); the old one is cloned into it first.
     */
    public ServerPlayerEntity respawn(ServerPlayerEntity old, boolean conqueredEnd) {
        BlockPos pos = old.func_241140_K_();
        ServerWorld world = pos == null ? func_71218_a(World.field_234918_g_) : func_71218_a(old.func_241141_L_());
        old.field_70170_p.removeEntity(old);
        ServerPlayerEntity player = new ServerPlayerEntity(this, world, old.func_110124_au());
        player.func_145769_d(old.func_145782_y());
        player.func_242111_a(old.func_241141_L_(), pos, 0, false, false);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !conqueredEnd));
        BlockPos at = pos == null ? new BlockPos(0, 64, 0) : pos;
        player.func_70107_b(at.func_177958_n() + 0.5, at.func_177956_o() + 0.6, at.func_177952_p() + 0.5);
        world.func_217376_c(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, conqueredEnd));
        return player;
    }

    /** One tick of every world, then the client's clock and player when it plays here. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerWorld world : worlds.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
            world.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
        }
        Minecraft client = Minecraft.func_71410_x();
        if (client.server == this) {
            client.field_71441_e.setGameTime(client.field_71441_e.func_82737_E() + 1);
            client.player.func_70071_h_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
