/*
 * Checks the anvil rules swellmod applies through AnvilUpdateEvent: each tool or armour item
 * repaired with its tier material regains a fixed share of durability, a swellRepairCount tag
 * raises the cost of each further repair, books keep the item's enchantments and count, a wrong
 * material gives no result, and with balancedenchanting loaded experience is taken only when the
 * result is taken.
 */
package com.pelrelix.swellcraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.RepairContainer;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.ShovelItem;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

class AnvilRepairHandlerTest {
    private static final Item GEM = new Item(new Item.Properties());
    /**
     * GEM is the repair ingredient of this tier and of the armour below, so it is the right
     * material for every item the tests build.
     */
    private static final IItemTier TIER = () -> Ingredient.func_199804_a(GEM);
    private static final Item PICKAXE = new PickaxeItem(TIER, tool());

    @Test
    void repairThenTakingResultCostsLevels() {
        TestGame game = TestGame.start();
        AnvilUpdateEvent event = update(PICKAXE, GEM);
        ItemStack result = event.getOutput();
        // Damage 600 down to 450: one gem repairs a quarter of the 600 durability.
        assertEquals(450, result.func_77952_i());
        assertEquals(1, result.func_77978_p().func_74762_e("swellRepairCount"));
        assertEquals(1, event.getMaterialCost());
        game.player.func_82242_a(30);
        new RepairContainer().onTake(game.player, result);
        // From 30 to 24: taking the first repair's result costs 6.
        assertEquals(24, game.player.field_71068_ca);
        // A book on a sword repaired three times: its enchantments go on, the book's level wins.
        Enchantment sharpness = new Enchantment(), unbreaking = new Enchantment();
        ItemStack sword = new ItemStack(new SwordItem(TIER, tool()));
        sword.func_196082_o().func_74768_a("swellRepairCount", 3);
        sword.getEnchantments().put(sharpness, 1);
        sword.getEnchantments().put(unbreaking, 2);
        ItemStack book = new ItemStack(Items.field_151134_bR);
        book.getEnchantments().put(sharpness, 5);
        AnvilUpdateEvent enchant = post(sword, book);
        ItemStack enchanted = enchant.getOutput();
        assertSame(sword.func_77973_b(), enchanted.func_77973_b());
        // Expected: cost 23, repair count still 3, sharpness raised to the book's 5, unbreaking
        // kept at 2.
        assertEquals("23 3 5 2", enchant.getCost() + " " + enchanted.func_77978_p().func_74762_e("swellRepairCount") + " "
                + enchanted.getEnchantments().get(sharpness) + " " + enchanted.getEnchantments().get(unbreaking));
    }

    @Test
    void repairFractionsCostsBookCostWrongMaterial() {
        TestGame.start();
        Item[] items = { new ShovelItem(TIER, tool()), armour(EquipmentSlotType.CHEST), armour(EquipmentSlotType.LEGS), armour(EquipmentSlotType.FEET) };
        int[] left = { 300, 500, 480, 300 };
        // Damage left out of 600: the shovel and boots regain half, the chestplate a sixth and the
        // leggings a fifth.
        for (int i = 0; i < items.length; i++) assertEquals(left[i], update(items[i], GEM).getOutput().func_77952_i());
        ItemStack stack = new ItemStack(PICKAXE);
        // The n-th repair costs (n + 2)(n + 3) / 2, so 6, 10, 15 and on, until the cost stops at
        // 105 from the 12th repair.
        for (int cost : new int[] { 6, 10, 15, 21, 28, 36, 45, 55, 66, 78, 91, 105, 105 }) {
            AnvilUpdateEvent event = post(stack, new ItemStack(GEM));
            assertEquals(cost, event.getCost());
            stack = event.getOutput();
        }
        ItemStack book = new ItemStack(Items.field_151134_bR);
        book.getEnchantments().put(new Enchantment(), 3);
        book.getEnchantments().put(new Enchantment(), 2);
        assertEquals(6 + 2, post(new ItemStack(PICKAXE), book).getCost());
        // A material outside the tier yields the shared empty stack, so no result.
        assertSame(ItemStack.field_190927_a, update(PICKAXE, Items.STONE).getOutput());
    }

    @Test
    void balancedEnchantingTakesXpOnlyAtTheAnvilOnce() {
        TestGame game = TestGame.start("balancedenchanting");
        game.player.func_195068_e(1000);
        update(PICKAXE, GEM);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(game.player, new ItemStack(GEM), new IInventory() { }));
        assertEquals(1000, game.player.field_71067_cb);
        for (int take = 0; take < 2; take++) new RepairContainer().onTake(game.player, new ItemStack(GEM));
        // Neither posting the update nor the crafted event takes points; the two takes together
        // remove 72.
        assertEquals(1000 - 72, game.player.field_71067_cb);
    }

    private static Item.Properties tool() { return new Item.Properties().func_200918_c(600); }

    private static Item armour(EquipmentSlotType slot) { return new ArmorItem(() -> Ingredient.func_199804_a(GEM), slot, tool()); }

    private static AnvilUpdateEvent update(Item item, Item material) {
        ItemStack worn = new ItemStack(item);
        // Every item starts at 600 damage, the same 600 given in tool(), so results read as damage
        // left.
        worn.func_196085_b(600);
        return post(worn, new ItemStack(material));
    }

    private static AnvilUpdateEvent post(ItemStack left, ItemStack right) {
        // The event starts at cost 0; the handlers on the Forge bus fill in output, cost and
        // material cost.
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, 0);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }
}
