// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.dispenser.IBlockSource;
import net.minecraft.dispenser.IDispenseItemBehavior;
import net.minecraft.item.IItemProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class DispenserBlock extends Block {
    private static final Map<Item, IDispenseItemBehavior> BEHAVIOR_MAP = new HashMap<>();

    public DispenserBlock(AbstractBlock.Properties properties) { super(properties); }

    public static void func_199774_a(IItemProvider item, IDispenseItemBehavior behavior) {
        BEHAVIOR_MAP.put(item.func_199767_j(), behavior);
    }

    /** A dispenser firing the stack: the item's behaviour, or nothing done when it has none. */
    public static ItemStack dispense(IBlockSource source, ItemStack stack) {
        IDispenseItemBehavior behavior = BEHAVIOR_MAP.get(stack.func_77973_b());
        return behavior == null ? stack : behavior.dispense(source, stack);
    }
}
