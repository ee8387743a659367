// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.client;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

/** The client: its world, the server it joined and the player it plays as there. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientWorld field_71441_e;
    public MinecraftServer server;
    /** The client's own player entity, with the server player's entity id. */
    public PlayerEntity player;

    public static Minecraft func_71410_x() { return INSTANCE; }

    public void connect(MinecraftServer server, ServerPlayerEntity player) {
        this.server = server;
        field_71441_e = new ClientWorld(player.field_70170_p.func_234923_W_());
        this.player = new PlayerEntity(field_71441_e, player.func_110124_au());
        this.player.func_145769_d(player.func_145782_y());
    }
}
