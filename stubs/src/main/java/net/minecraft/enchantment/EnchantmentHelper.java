// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

/**
 * Enchanted books get no special stored-enchantment handling here, unlike the game's helper.
 */
public class EnchantmentHelper {
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) { return new LinkedHashMap<>(stack.getEnchantments()); }

    public static void func_82782_a(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        stack.getEnchantments().clear();
        stack.getEnchantments().putAll(enchantments);
    }
}
