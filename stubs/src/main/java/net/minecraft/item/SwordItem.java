// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.item;

public class SwordItem extends TieredItem {
    public SwordItem(IItemTier tier, Item.Properties properties) { super(tier, properties); }
}
