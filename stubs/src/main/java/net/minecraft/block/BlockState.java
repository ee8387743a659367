// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.block;

import java.util.Map;

import net.minecraft.state.Property;
import net.minecraft.state.StateHolder;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { super(block, values); }

    @Override
    protected BlockState create(Map<Property<?>, Comparable<?>> values) { return new BlockState(owner, values); }

    public Block func_177230_c() { return owner; }
    public boolean func_200132_m() { return owner.solid; }
    /**
     * Ignores world and position: the shape comes from the solid flag alone.
     */
    public VoxelShape func_196951_e(IBlockReader world, BlockPos pos) { return new VoxelShape(!owner.solid); }
}
