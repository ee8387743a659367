// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.network.play;

import net.minecraft.entity.player.ServerPlayerEntity;

public class ServerPlayNetHandler {
    public final ServerPlayerEntity field_147369_b;

    public ServerPlayNetHandler(ServerPlayerEntity player) { field_147369_b = player; }

    /**
     * Sends no packet, unlike Minecraft, which tells the client.
     */
    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        field_147369_b.func_70107_b(x, y, z);
        field_147369_b.field_70177_z = yaw;
        field_147369_b.field_70125_A = pitch;
    }
}
