// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.dispenser;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public interface IBlockSource {
    ServerWorld func_197524_h();
    BlockPos func_180699_d();
}
