package com.pelrelix.swellcraftmod.beds;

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

@Mod.EventBusSubscriber(modid = "swellmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BedDispenserBlocker {

    @SubscribeEvent
    public static void onServerStarting(FMLServerStartingEvent event) {
        // Collect all bed items from the tag
        List<Item> bedItems = BlockTags.field_219747_F.func_230236_b_()   // returns all Block elements of the bed tag
            .stream()
            .map(Block::func_199767_j) // block to item
            .filter(i -> i instanceof BlockItem)
            .collect(Collectors.toList());

        // Register our dispenser behavior, wrapping any existing one
        for (Item item : bedItems) {

            // Must be read before the call below registers the wrapper for this item. Otherwise
            // the lookup could return the wrapper itself.
            IDispenseItemBehavior original = getExistingBehavior(item);

            // If the lookup failed, original is null and the wrapper returns the stack unchanged
            // in every dimension, so the item is never dispensed.
            DispenserBlock.func_199774_a(item, (source, stack) -> {
                World world = source.func_197524_h(); // getLevel()
                RegistryKey<World> dim = world.func_234923_W_();

                // Check if the world dimension is the Nether or End
                if (dim.equals(World.field_234919_h_) || dim.equals(World.field_234920_i_)) {
                    // Returning the stack unchanged means nothing is dispensed or used up.
                    return stack; // block placement
                }

                // Otherwise, run the original behavior
                return original != null ? original.dispense(source, stack) : stack;

            });
        }
    }

    private static IDispenseItemBehavior getExistingBehavior(Item item) {
        try {
            // Reflect into Vanilla's behavior map
            java.lang.reflect.Field behaviorMapField = DispenserBlock.class.getDeclaredField("field_149943_a");
            behaviorMapField.setAccessible(true);
            Map<Item, IDispenseItemBehavior> behaviorMap = (Map<Item, IDispenseItemBehavior>) behaviorMapField.get(null);
            return behaviorMap.get(item); // could be null if no behavior
        } catch (Exception e) {
            System.err.println("Failed to get dispenser behavior for item " + item.getRegistryName() + ": " + e.getMessage());
            // A null here makes the wrapper fall back to dispensing nothing.
            return null;
        }
    }
}
