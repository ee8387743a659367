// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.dispenser.IBlockSource;
import net.minecraft.dispenser.IDispenseItemBehavior;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class DispenserBlock {
    /** The default behaviour drops one item of the stack out of the dispenser. */
    private static final IDispenseItemBehavior DEFAULT = (source, stack) -> {
        BlockPos pos = source.func_180699_d();
        source.func_197524_h().func_217376_c(new ItemEntity(source.func_197524_h(),
                pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack.func_77979_a(1)));
        return stack;
    };

    /** An item with no behaviour of its own gets the default one. */
    private static final Map<Item, IDispenseItemBehavior> field_149943_a = new HashMap<Item, IDispenseItemBehavior>() {
        @Override
        public IDispenseItemBehavior get(Object item) { return getOrDefault(item, DEFAULT); }
    };

    public static void func_199774_a(IItemProvider item, IDispenseItemBehavior behavior) {
        field_149943_a.put(item.func_199767_j(), behavior);
    }

    /** A dispenser at pos firing the stack with the item's behaviour. */
    public static ItemStack dispense(ServerWorld world, BlockPos pos, ItemStack stack) {
        return field_149943_a.get(stack.func_77973_b()).dispense(new IBlockSource() {
            @Override
            public ServerWorld func_197524_h() { return world; }

            @Override
            public BlockPos func_180699_d() { return pos; }
        }, stack);
    }
}
