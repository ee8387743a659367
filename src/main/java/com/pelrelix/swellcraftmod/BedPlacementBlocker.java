package com.pelrelix.swellcraftmod;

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
        // Only run logic on server side
        if (world.field_72995_K) {
            return;
        }

        // Check what the player is holding
        ItemStack stack = event.getItemStack();
        // Empty hands and non-block items end here.
        if (!(stack.func_77973_b() instanceof BlockItem)) {
            return;
        }

        // Check if this item is one of the bed blocks from the #minecraft:beds tag
        Block block = ((BlockItem) stack.func_77973_b()).func_179223_d();
        // The same bed tag that the dispenser wrapper uses.
        if (!block.func_203417_a(BlockTags.field_219747_F)) {
            return;
        }

        // If we're in the Nether or End, block placement
        RegistryKey<World> dim = world.func_234923_W_();
        if (dim.equals(World.field_234919_h_) || dim.equals(World.field_234920_i_)) {
            // Cancel the action so no block is placed
            event.setCancellationResult(ActionResultType.FAIL);
            event.setCanceled(true);

            // Send a message telling why they can't place beds
            PlayerEntity player = event.getPlayer();
            // The message is sent only when the event carries a player.
            if (player != null) {
                player.func_146105_b(new StringTextComponent("Beds cannot be placed in this dimension."), true);
            }
        }
    }
}
