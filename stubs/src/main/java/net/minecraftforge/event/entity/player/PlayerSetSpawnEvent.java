// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlayerSetSpawnEvent extends PlayerEvent {
    private final BlockPos newSpawn;

    /**
     * Ignores spawnWorld and forced, which Forge exposes through getters.
     */
    public PlayerSetSpawnEvent(PlayerEntity player, RegistryKey<World> spawnWorld, BlockPos newSpawn, boolean forced) {
        super(player);
        this.newSpawn = newSpawn;
    }

    public BlockPos getNewSpawn() { return newSpawn; }
}
