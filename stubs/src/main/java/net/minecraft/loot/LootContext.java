// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.loot;

import net.minecraft.world.server.ServerWorld;

public class LootContext {
    public static class Builder {
        private final ServerWorld world;

        public Builder(ServerWorld world) { this.world = world; }
        public ServerWorld getWorld() { return world; }
    }
}
