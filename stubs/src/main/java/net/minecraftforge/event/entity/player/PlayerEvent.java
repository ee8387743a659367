// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    private final PlayerEntity player;

    public PlayerEvent(PlayerEntity player) {
        super(player);
        this.player = player;
    }

    public PlayerEntity getPlayer() { return player; }

    public static class PlayerRespawnEvent extends PlayerEvent {
        private final boolean endConquered;

        public PlayerRespawnEvent(PlayerEntity player, boolean endConquered) {
            super(player);
            this.endConquered = endConquered;
        }

        public boolean isEndConquered() { return endConquered; }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(PlayerEntity player) { super(player); }
    }

    public static class ItemCraftedEvent extends PlayerEvent {
        private final IInventory inventory;

        /**
         * The crafted stack is ignored, so there is no getCrafting as in Forge.
         */
        public ItemCraftedEvent(PlayerEntity player, ItemStack crafting, IInventory inventory) {
            super(player);
            this.inventory = inventory;
        }

        public IInventory getInventory() { return inventory; }
    }

    public static class Clone extends PlayerEvent {
        private final PlayerEntity original;

        /**
         * wasDeath is ignored; Forge keeps it for isWasDeath.
         */
        public Clone(PlayerEntity player, PlayerEntity original, boolean wasDeath) {
            super(player);
            this.original = original;
        }

        public PlayerEntity getOriginal() { return original; }
    }
}
