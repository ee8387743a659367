/*
 * Checks what a full four-piece armour set, recognised by the registry names of its items, does to
 * effects: one set keeps three effects running and strips a harmful one but drops only its own
 * effects when broken, one makes hit attackers bleed, and one adds regeneration when hit.
 */
package com.pelrelix.swellcraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

class ArmorSetEffectsHandlerTest {

    @Test
    void fullSetKeepsEffectsStripsBadOnesLosesOnlyItsOwn() {
        TestGame game = TestGame.start();
        PlayerEntity player = game.player;
        Effect[] kept = { Effects.field_188423_x, Effects.field_76439_r, effect("betterendforge:end_veil") };
        wear(player, "betterendforge:crystalite_");
        player.func_195064_c(new EffectInstance(Effects.field_76440_q, 100, 0, false, true, true));
        player.func_195064_c(new EffectInstance(Effects.field_76420_g, 100, 1, true, true, true)); // a beacon's
        game.server.tick();
        // After one tick the three kept effects run for 315600000 ticks and the effect given
        // without the ambient flag is gone.
        for (Effect effect : kept) assertEquals(315600000, time(player, effect));
        assertEquals(0, time(player, Effects.field_76440_q));
        player.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
        game.server.tick();
        for (Effect effect : kept) assertEquals(0, time(player, effect));
        // Removing the helmet breaks the set: its own effects end, but the ambient amplifier-1
        // effect from outside keeps its 100.
        assertEquals(100, time(player, Effects.field_76420_g));
    }

    @Test
    void monsterHitsBleedEndCrystalAttackerAddAmetrineRegen() {
        TestGame game = TestGame.start();
        PlayerEntity player = game.player;
        ZombieEntity zombie = new ZombieEntity(EntityType.ZOMBIE, game.world());
        DamageSource bite = DamageSource.func_76358_a(zombie);
        Effect bleeding = effect("majruszs_difficulty:bleeding");
        wear(player, "endrem:end_crystal_");
        player.func_70097_a(bite, 1);
        assertEquals(200, time(zombie, bleeding));
        // Wearing this set replaces all four pieces, so the end crystal set is no longer complete.
        wear(player, "byg:ametrine_");
        player.func_70097_a(bite, 1);
        assertEquals(600, time(player, Effects.field_76428_l));
        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 7000, 0, false, true, true));
        player.func_70097_a(bite, 1);
        // Regeneration from none gives 600; over 7000 already running, the hit leaves 7200.
        assertEquals(7200, time(player, Effects.field_76428_l));
    }

    private static int time(LivingEntity entity, Effect effect) {
        EffectInstance active = entity.func_70660_b(effect);
        // 0 stands for an effect that is not active.
        return active == null ? 0 : active.func_76459_b();
    }

    private static void wear(PlayerEntity player, String set) {
        String[] pieces = { "boots", "leggings", "chestplate", "helmet" };
        for (int i = 0; i < 4; i++) {
            Item item = new Item(new Item.Properties()).setRegistryName(new ResourceLocation(set + pieces[i]));
            ForgeRegistries.ITEMS.register(item);
            // values()[i + 2] pairs boots, leggings, chestplate and helmet with FEET, LEGS, CHEST
            // and HEAD, the order of EquipmentSlotType after the two hands.
            player.func_184201_a(EquipmentSlotType.values()[i + 2], new ItemStack(item));
        }
    }

    private static Effect effect(String id) {
        Effect effect = new Effect() { }.setRegistryName(new ResourceLocation(id));
        ForgeRegistries.POTIONS.register(effect);
        return effect;
    }
}
