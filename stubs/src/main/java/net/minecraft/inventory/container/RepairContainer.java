// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The anvil; taking its result hands the anvil itself with the craft event. */
public class RepairContainer implements IInventory {
    public ItemStack onTake(PlayerEntity player, ItemStack result) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, result, this));
        return result;
    }
}
