// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.item;

import net.minecraft.item.crafting.Ingredient;

public interface IItemTier {
    Ingredient func_200924_f();
}
