package com.pelrelix.swellcraftmod;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.DispenserBlock;
import net.minecraft.dispenser.IDispenseItemBehavior;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

/**
 * Runs once per server start. A later start in the same process wraps the wrapper registered by
 * the previous start, and the dimension check still runs first.
 */
@Mod.EventBusSubscriber(modid = "swellmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BedDispenserBlocker {

    @SubscribeEvent
    public static void onServerStarting(FMLServerStartingEvent event) {
        // Items of all blocks in the bed tag
        List<Item> bedItems = BlockTags.field_219747_F.func_230236_b_().stream()
                .map(Block::func_199767_j) // Block#asItem
                .filter(i -> i instanceof BlockItem)
                .collect(Collectors.toList());

        // The lookup happens before registration, so original holds the prior behavior and not
        // this wrapper.
        for (Item item : bedItems) {
            // Get the existing dispenser behavior for this item
            IDispenseItemBehavior original = getExistingBehavior(item);

            // Register a new behavior that blocks dispense in the Nether & End
            DispenserBlock.func_199774_a(item, (source, stack) -> {
                World world = source.func_197524_h();
                RegistryKey<World> dim = world.func_234923_W_();

                // Returning the stack unchanged dispenses nothing and uses up nothing.
                if (dim.equals(World.field_234919_h_) || dim.equals(World.field_234920_i_)) {
                    // Do nothing: no placement in Nether / End
                    return stack;
                }

                // Otherwise, let the original behavior handle it (if there was one)
                if (original != null) {
                    return original.dispense(source, stack);
                } else {
                    // If there was no previous behavior, just leave the stack as-is
                    return stack;
                }
            });
        }
    }

    /**
     * Get the currently registered dispenser behavior for a given item.
     */
    private static IDispenseItemBehavior getExistingBehavior(Item item) {
        try {
            // Any failure reading the map is caught below and becomes null, so the wrapper then
            // only keeps the stack.
            Field behaviorMapField = DispenserBlock.class.getDeclaredField("field_149943_a");
            behaviorMapField.setAccessible(true);
            Map<Item, IDispenseItemBehavior> behaviorMap = (Map<Item, IDispenseItemBehavior>) behaviorMapField.get(null);
            // Null when the item had no behavior registered.
            return behaviorMap.get(item);
        } catch (Exception e) {
            System.err.println("Failed to get dispenser behavior for item " + item.getRegistryName() + ": " + e.getMessage());
            return null;
        }
    }
}
