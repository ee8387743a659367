/*
 * Stops players from placing blocks of the BlockTags.field_219747_F tag in two dimensions, and
 * only on the server side. A right-click with a BlockItem whose block is in that tag is cancelled
 * when the world key equals World.field_234919_h_ or World.field_234920_i_; in every other case
 * the event passes unchanged.
 */
package com.pelrelix.swellcraftmod.beds;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "swellmod")
public class BedPlacementBlocker {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        World world = event.getWorld();

        // Skip client side
        if (world.field_72995_K) return;

        ItemStack stack = event.getItemStack();
        if (!(stack.func_77973_b() instanceof BlockItem)) return;

        Block block = ((BlockItem) stack.func_77973_b()).func_179223_d();

        if (!block.func_203417_a(BlockTags.field_219747_F)) return; // only beds

        RegistryKey<World> dim = world.func_234923_W_();
        if (dim.equals(World.field_234919_h_) || dim.equals(World.field_234920_i_)) {
            // Sets both the cancellation result and the cancel flag, so the interaction reports
            // FAIL and does not go on to its normal handling.
            event.setCancellationResult(ActionResultType.FAIL);
            event.setCanceled(true);

            // Optionally show a message to the player
            PlayerEntity player = event.getPlayer();
            if (player != null) {
                player.func_146105_b(new StringTextComponent("Beds cannot be placed in this dimension"), true);
            }
        }
    }
}
