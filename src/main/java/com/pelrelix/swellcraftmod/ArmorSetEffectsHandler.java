/*
 * Grants lasting effects to players wearing certain full armor sets and strips certain harmful
 * effects from them, on the server at the start of each player tick. Each tick, a set of effects
 * to keep is built from every matching set; those are applied through applyEffectBuffered with a
 * very long duration as ambient instances without particles. Then any listed effect that carries
 * those flags and that no worn set asks for is removed, so taking off a piece ends its effects on
 * the next tick. onLivingHurt adds reactions when a monster hits a wearer, and mod effects are
 * resolved by registry name through getEffect at each use.
 */
package com.pelrelix.swellcraftmod;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "swellmod")
public class ArmorSetEffectsHandler {

    /**
     * Used as the duration of every kept set effect and as the refresh threshold.
     */
    private static final int SIX_MONTH_DURATION = 315600000; // ~6 months in ticks
    private static final int REFRESH_THRESHOLD = SIX_MONTH_DURATION;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The START phase and the client check make the work run once per tick, on the server
        // only.
        if (event.phase != TickEvent.Phase.START) return;
        PlayerEntity player = event.player;
        if (player.field_70170_p.field_72995_K) return;

        // Rebuilt every tick; an effect granted by two sets is held once, as a set keeps each
        // element a single time.
        Set<Effect> keep = new HashSet<>();

        // Crystalite
        if (hasFullSet(player,
                "betterendforge:crystalite_helmet",
                "betterendforge:crystalite_chestplate",
                "betterendforge:crystalite_leggings",
                "betterendforge:crystalite_boots")) {
            keep.add(Effects.field_188423_x);
            keep.add(Effects.field_76439_r);
            keep.add(getEffect("betterendforge:end_veil"));

            // Removal repeats every tick while the set is worn, so the effect cannot stay on the
            // wearer.
            player.func_195063_d(Effects.field_76440_q);
        }

        // Cincinnasite
        if (hasFullSet(player,
                "betternether:cincinnasite_helmet",
                "betternether:cincinnasite_chestplate",
                "betternether:cincinnasite_leggings",
                "betternether:cincinnasite_boots")) {
            // Hero of the village is kept while bad omen is stripped below.
            keep.add(getEffect("minecraft:hero_of_the_village"));
            keep.add(getEffect("apotheosis:knowledge"));

            player.func_195063_d(getEffect("minecraft:bad_omen"));
        }

        // Nether Ruby
        if (hasFullSet(player,
                "betternether:nether_ruby_helmet",
                "betternether:nether_ruby_chestplate",
                "betternether:nether_ruby_leggings",
                "betternether:nether_ruby_boots")) {
            keep.add(getEffect("majruszs_difficulty:bleeding_immunity"));
            keep.add(Effects.field_76429_m);
            keep.add(Effects.field_76426_n);
        }

        // Ametrine
        if (hasFullSet(player,
                "byg:ametrine_helmet",
                "byg:ametrine_chestplate",
                "byg:ametrine_leggings",
                "byg:ametrine_boots")) {
            keep.add(getEffect("farmersdelight:nourished"));
            keep.add(Effects.field_76422_e);
            keep.add(Effects.field_76439_r);

            player.func_195063_d(Effects.field_76421_d);
            player.func_195063_d(Effects.field_76438_s);
            player.func_195063_d(Effects.field_76419_f);
            player.func_195063_d(getEffect("majruszs_difficulty:bleeding"));
        }

        // Dark Metal
        if (hasFullSet(player,
                "born_in_chaos_v1:dark_metal_armor_helmet",
                "born_in_chaos_v1:dark_metal_armor_chestplate",
                "born_in_chaos_v1:dark_metal_armor_leggings",
                "born_in_chaos_v1:dark_metal_armor_boots")) {
            keep.add(getEffect("cofh_core:explosion_resistance"));
            player.func_195063_d(getEffect("majruszs_difficulty:bleeding"));
        }

        // Ignitium (either chestplate variant)
        if (hasFullSetFlexibleChest(player,
                "cataclysm:ignitium_helmet",
                "cataclysm:ignitium_leggings",
                "cataclysm:ignitium_boots",
                "cataclysm:ignitium_chestplate",
                "cataclysm:ignitium_elytra_chestplate")) {
            // Either chestplate id counts as the chest piece for this set.
            keep.add(Effects.field_76426_n);
            player.func_195063_d(getEffect("majruszs_difficulty:bleeding"));
        }

        // End Crystal
        if (hasFullSet(player,
                "endrem:end_crystal_helmet",
                "endrem:end_crystal_chestplate",
                "endrem:end_crystal_leggings",
                "endrem:end_crystal_boots")) {
            keep.add(Effects.field_76420_g);
            keep.add(Effects.field_76430_j);
        }

        // Apply/refresh
        for (Effect effect : keep) {
            // applyEffectBuffered skips a null effect and replaces an instance only when its
            // duration is at most REFRESH_THRESHOLD or its amplifier differs from 0.
            applyEffectBuffered(player, effect, SIX_MONTH_DURATION, 0);
        }

        // Clean up removed set effects
        List<Effect> allModEffects = Arrays.asList(
                Effects.field_188423_x,
                Effects.field_76439_r,
                getEffect("betterendforge:end_veil"),
                getEffect("minecraft:hero_of_the_village"),
                getEffect("apotheosis:knowledge"),
                getEffect("majruszs_difficulty:bleeding_immunity"),
                Effects.field_76429_m,
                Effects.field_76426_n,
                getEffect("farmersdelight:nourished"),
                Effects.field_76422_e,
                getEffect("cofh_core:explosion_resistance"),
                Effects.field_76420_g,
                Effects.field_76430_j
        );

        // The keep test stops a worn set's effects from being stripped right after they are
        // applied; example: taking off the End Crystal helmet drops its two effects from keep, and
        // this loop removes them.
        for (Effect effect : allModEffects) {
            EffectInstance inst = player.func_70660_b(effect);
            // Only ambient instances without particles, the flags used in applyEffectBuffered, are
            // removed, so effects from other sources, such as a beacon's, are normally left alone.
            if (inst != null && inst.func_82720_e() && !inst.func_188418_e() && !keep.contains(effect)) {
                player.func_195063_d(effect);
            }
        }
    }

    // When hit by a monster: End Crystal set makes the attacker bleed,
    // Ametrine set stacks Regeneration (caps at 6 minutes)
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntityLiving() instanceof PlayerEntity)) return;

        PlayerEntity player = (PlayerEntity) event.getEntityLiving();
        // Only player victims on the server side are handled.
        if (player.field_70170_p.field_72995_K) return;

        // Uses the true source of the damage, so a projectile from a monster counts, with the
        // monster as attacker.
        if (event.getSource().func_76346_g() instanceof MonsterEntity) {
            LivingEntity attacker = (LivingEntity) event.getSource().func_76346_g();

            if (hasFullSet(player,
                    "endrem:end_crystal_helmet",
                    "endrem:end_crystal_chestplate",
                    "endrem:end_crystal_leggings",
                    "endrem:end_crystal_boots")) {
                // The attacker bleeds for 200 ticks at amplifier 0 through the same buffered
                // apply, so a repeated hit asks for a fresh 200 ticks rather than adding time.
                applyEffectBuffered(attacker, getEffect("majruszs_difficulty:bleeding"), 200, 0);
            }

            if (hasFullSet(player,
                    "byg:ametrine_helmet",
                    "byg:ametrine_chestplate",
                    "byg:ametrine_leggings",
                    "byg:ametrine_boots")) {
                int addTicks = 30 * 20; // 30 sec
                int maxTicks = 120 * 60; // 6 minutes max
                EffectInstance currentRegen = player.func_70660_b(Effects.field_76428_l);
                int currentDuration = currentRegen != null ? currentRegen.func_76459_b() : 0;
                // Example: 500 ticks left becomes 1100; 7000 left becomes min(7600, 7200) = 7200.
                int newDuration = Math.min(currentDuration + addTicks, maxTicks);

                // Uses the same ambient, no-particle flags as the set effects, yet Regeneration is
                // not in the cleanup list, so it runs out on its own after the set is taken off.
                player.func_195064_c(new EffectInstance(Effects.field_76428_l, newDuration, 0, true, false, true));
            }
        }
    }

    /**
     * Compares each name with the slot at the same position in head, chest, legs, feet order; any
     * mismatch or unregistered item fails, so names must come in that order and number at most
     * four.
     */
    private static boolean hasFullSet(PlayerEntity player, String... registryNames) {
        ItemStack[] slots = {
                player.func_184582_a(EquipmentSlotType.HEAD),
                player.func_184582_a(EquipmentSlotType.CHEST),
                player.func_184582_a(EquipmentSlotType.LEGS),
                player.func_184582_a(EquipmentSlotType.FEET)
        };

        for (int i = 0; i < registryNames.length; i++) {
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(slots[i].func_77973_b());
            if (key == null || !key.toString().equals(registryNames[i])) return false;
        }

        return true;
    }

    /**
     * The chest ids come last among the arguments, and the chest slot passes if it matches either
     * one.
     */
    private static boolean hasFullSetFlexibleChest(PlayerEntity player,
                                                   String head,
                                                   String legs,
                                                   String feet,
                                                   String expectedChest1,
                                                   String expectedChest2) {
        ItemStack headItem = player.func_184582_a(EquipmentSlotType.HEAD);
        ItemStack chestItem = player.func_184582_a(EquipmentSlotType.CHEST);
        ItemStack legsItem = player.func_184582_a(EquipmentSlotType.LEGS);
        ItemStack feetItem = player.func_184582_a(EquipmentSlotType.FEET);

        ResourceLocation headKey = ForgeRegistries.ITEMS.getKey(headItem.func_77973_b());
        ResourceLocation chestKey = ForgeRegistries.ITEMS.getKey(chestItem.func_77973_b());
        ResourceLocation legsKey = ForgeRegistries.ITEMS.getKey(legsItem.func_77973_b());
        ResourceLocation feetKey = ForgeRegistries.ITEMS.getKey(feetItem.func_77973_b());

        return headKey != null && headKey.toString().equals(head) &&
                legsKey != null && legsKey.toString().equals(legs) &&
                feetKey != null && feetKey.toString().equals(feet) &&
                chestKey != null && (chestKey.toString().equals(expectedChest1) || chestKey.toString().equals(expectedChest2));
    }

    /**
     * A missing instance, a changed amplifier or a duration at or below the threshold causes a new
     * instance to be applied.
     */
    private static void applyEffectBuffered(LivingEntity entity, Effect effect, int duration, int amplifier) {
        if (effect == null) return;
        EffectInstance current = entity.func_70660_b(effect);
        if (current == null || current.func_76459_b() <= REFRESH_THRESHOLD || current.func_76458_c() != amplifier) {
            entity.func_195064_c(new EffectInstance(effect, duration, amplifier, true, false, true));
        }
    }

    private static void removeEffects(LivingEntity entity, Effect... effects) {
        for (Effect effect : effects) {
            // Null entries are skipped.
            if (effect != null) {
                entity.func_195063_d(effect);
            }
        }
    }

    /**
     * Resolves the effect by registry name on every call rather than caching it.
     */
    private static Effect getEffect(String id) {
        return ForgeRegistries.POTIONS.getValue(new ResourceLocation(id));
    }
}
