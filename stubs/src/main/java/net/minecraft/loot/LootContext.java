// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.loot;

import net.minecraft.world.server.ServerWorld;

public class LootContext {
    public static class Builder {
        public Builder(ServerWorld world) {
        }
    }
}
