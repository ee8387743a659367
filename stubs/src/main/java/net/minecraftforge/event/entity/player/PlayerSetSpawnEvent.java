// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlayerSetSpawnEvent extends PlayerEvent {
    private final RegistryKey<World> spawnWorld;
    private final BlockPos newSpawn;
    private final boolean forced;

    public PlayerSetSpawnEvent(PlayerEntity player, RegistryKey<World> spawnWorld, BlockPos newSpawn, boolean forced) {
        super(player);
        this.spawnWorld = spawnWorld;
        this.newSpawn = newSpawn;
        this.forced = forced;
    }

    public RegistryKey<World> getSpawnWorld() { return spawnWorld; }
    public BlockPos getNewSpawn() { return newSpawn; }
    public boolean isForced() { return forced; }
}
