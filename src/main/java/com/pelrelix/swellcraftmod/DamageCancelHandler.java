/*
 * Protects a fixed group of entity types: players cannot hurt them, two specific damage sources
 * are cancelled for them, and they are kept from despawning. BLOCKED_ENTITIES is filled once when
 * the class loads and only read afterwards; each handler looks up the entity type's registry name
 * in it.
 */
package com.pelrelix.swellcraftmod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "swellmod")
public class DamageCancelHandler {

    private static final Set<ResourceLocation> BLOCKED_ENTITIES = new HashSet<>();

    static {
        BLOCKED_ENTITIES.add(EntityType.field_200756_av.getRegistryName());
        BLOCKED_ENTITIES.add(EntityType.field_200757_aw.getRegistryName());
        BLOCKED_ENTITIES.add(EntityType.field_220360_g.getRegistryName());
        // Added by id rather than by type reference, so it matches only when an entity with that
        // id is registered.
        BLOCKED_ENTITIES.add(new ResourceLocation("guardvillagers", "guard")); // Guard Villager
    }

    // 1. Prevent player from attacking blocked entities
    @SubscribeEvent
    public static void onEntityAttacked(LivingAttackEvent event) {
        // Cancels any attack whose true source is a player, which includes projectiles they fire;
        // other attackers still do damage.
        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            ResourceLocation entityId = event.getEntityLiving().func_200600_R().getRegistryName();
            if (BLOCKED_ENTITIES.contains(entityId)) {
                event.setCanceled(true);
            }
        }
    }

    // 2. Prevent certain environmental damage for blocked entities
    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntityLiving();
        ResourceLocation entityId = entity.func_200600_R().getRegistryName();

        if (BLOCKED_ENTITIES.contains(entityId)) {
            DamageSource src = event.getSource();
            // Only these two sources are cancelled; any other damage still applies.
            if (src == DamageSource.field_76367_g || src == DamageSource.field_220302_v) {
                event.setCanceled(true);
            }
        }
    }

    // 3. Prevent despawn of blocked entities
    @SubscribeEvent
    public static void onCheckDespawn(LivingSpawnEvent.AllowDespawn event) {
        ResourceLocation entityId = event.getEntityLiving().func_200600_R().getRegistryName();
        if (BLOCKED_ENTITIES.contains(entityId)) {
            event.setResult(Event.Result.DENY);
        }
    }
}
