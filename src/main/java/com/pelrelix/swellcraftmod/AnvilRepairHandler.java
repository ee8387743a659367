/*
 * Replaces the anvil's pricing for tool and armor repair and for applying enchanted books, then
 * charges the player itself. onAnvilUpdate builds the output, sets a level cost from a repair
 * count kept in the stack's NBT plus a share of the book's levels, and stores that cost in a
 * thread-local; onItemCrafted then reads, clears and deducts it, so the two must run in that order
 * on the same thread. getToolFraction decides both how much durability a repair restores and how
 * much of the book's levels is charged.
 */
package com.pelrelix.swellcraftmod;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.RepairContainer;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.AxeItem;
import net.minecraft.item.HoeItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.ShovelItem;
import net.minecraft.item.SwordItem;
import net.minecraft.item.TieredItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import tfar.balancedenchanting.BalancedEnchanting;

@Mod.EventBusSubscriber(modid = "swellmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AnvilRepairHandler {

    /**
     * Carries the cost from the last anvil update to the next anvil craft on the same thread; it
     * reads 0 when nothing was stored.
     */
    private static final ThreadLocal<Integer> LAST_LEVEL_COST = ThreadLocal.withInitial(() -> 0);
    /**
     * Base level cost indexed by repair count: the first repair costs 6, and the index is capped
     * at the last entry, so the twelfth and every later repair cost 105.
     */
    private static final int[] REPAIR_LEVEL_COSTS = {6,10,15,21,28,36,45,55,66,78,91,105};
    private static final String NBT_REPAIRS = "swellRepairCount";
    private static final int SIX_MONTH_DURATION = 315600000; // ~6 months in ticks

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        // An empty slot on either side leaves the event's output unset.
        if (left.func_190926_b() || right.func_190926_b()) return;

        boolean isEnchant = right.func_77973_b() == Items.field_151134_bR;
        boolean isRepair = isValidRepairMaterial(left, right);
        if (!isRepair && !isEnchant) return;

        // Works on a copy so the left stack is not changed by the preview.
        ItemStack output = left.func_77946_l();

        CompoundNBT tag = output.func_196082_o();

        // Get current repair count and compute the base level cost from it
        int repairs = tag.func_74762_e(NBT_REPAIRS);
        int baseIndex = Math.min(repairs, REPAIR_LEVEL_COSTS.length - 1);
        int baseLevels = REPAIR_LEVEL_COSTS[baseIndex];

        // Fraction of tool/armor to fix
        double fraction = getToolFraction(left.func_77973_b());

        // Perform repair and increment counter
        if (isRepair) {
            // Example: max durability 1561 with fraction 1/3 restores 520, so damage 1000 becomes
            // 480; damage below the restored amount clamps to 0.
            int restore = (int) (left.func_77958_k() * fraction);
            output.func_196085_b(Math.max(0, left.func_77952_i() - restore));
            // The stored count stops at 11, the last cost index, and only a repair raises it;
            // applying a book leaves the count as it was.
            repairs = Math.min(repairs + 1, REPAIR_LEVEL_COSTS.length - 1);
            tag.func_74768_a(NBT_REPAIRS, repairs);
        }

        // Always set repair cost to 0 to prevent vanilla "Too Expensive!"
        output.func_82841_c(0);
        output.func_77982_d(tag);
        event.setOutput(output);

        // Always 1 material for repair
        // Enchanting keeps the material count already on the event.
        event.setMaterialCost(isRepair ? 1 : event.getMaterialCost());

        // Compute enchantment cost based on fraction and base levels
        int enchantPart = 0;
        if (isEnchant) {
            Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(output);
            enchantments.putAll(EnchantmentHelper.func_82781_a(right));  // The book's level wins
            EnchantmentHelper.func_82782_a(enchantments, output);
            // Only the book's levels are charged, scaled by the item's fraction: a book whose
            // levels sum to 8 on a pickaxe (0.25) adds ceil(2.0) = 2 levels.
            int sumLevels = EnchantmentHelper.func_82781_a(right).values().stream().mapToInt(i -> i).sum();
            enchantPart = (int) Math.ceil(sumLevels * fraction);
        }

        // Total level cost
        int totalLevels = baseLevels + enchantPart;
        // Example: a book with levels summing to 5 on a chestplate at repair count 3 costs 21 +
        // ceil(5/6) = 22.
        event.setCost(totalLevels);
        LAST_LEVEL_COST.set(totalLevels);
    }

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        if (!(event.getInventory() instanceof RepairContainer)) return;
        PlayerEntity player = event.getPlayer();
        // Removing resets the value, so a second craft with no anvil update between them deducts 0
        // levels.
        int levels = LAST_LEVEL_COST.get();
        LAST_LEVEL_COST.remove();

        // With that mod loaded, the levels are converted to experience points and taken as points;
        // otherwise whole levels are taken.
        if (ModList.get().isLoaded("balancedenchanting")) {
            player.func_195068_e(-BalancedEnchanting.convertLevelToTotalxp(levels));
        } else {
            player.func_82242_a(-levels);
        }
    }

    /**
     * Any other item type gets 1/3.
     */
    private static double getToolFraction(Item item) {
        if (item instanceof SwordItem || item instanceof HoeItem) return 1.0/3.0;
        if (item instanceof ShovelItem) return 0.5;
        if (item instanceof PickaxeItem || item instanceof AxeItem) return 0.25;

        if (item instanceof ArmorItem) {
            EquipmentSlotType slot = ((ArmorItem) item).func_185083_B_();
            switch (slot) {
                case HEAD: return 1.0/3.0;
                case CHEST: return 1.0/6.0;
                case LEGS: return 0.2;
                case FEET: return 0.5;
                default: return 1.0/3.0;
            }
        }

        return 1.0/3.0;
    }

    private static boolean isValidRepairMaterial(ItemStack toRepair, ItemStack mat) {
        Item tool = toRepair.func_77973_b();
        // Tools match their tier's repair ingredient and armor its material's; other items are
        // never repairable here.
        if (tool instanceof TieredItem) {
            Ingredient ing = ((TieredItem) tool).func_200891_e().func_200924_f();
            if (ing.test(mat)) return true;
        }
        if (tool instanceof ArmorItem) {
            Ingredient ing = ((ArmorItem) tool).func_200880_d().func_200898_c();
            if (ing.test(mat)) return true;
        }
        return false;
    }
}
