/*
 * Lets zombies that hold a tool or weapon track players from farther away, in one dimension only.
 * On every 140th game tick, each such zombie that has a live player who is not a spectator within
 * 16 blocks of its box gets a one-time +6 addition to its follow-range attribute, and an NBT flag
 * records that it has been upgraded. setXRayTarget then either keeps a player target that is still
 * valid or picks the closest player within the new range. A game-time stamp in the zombie's data
 * limits how often it can retarget.
 */
package com.pelrelix.swellcraftmod.monsters;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.HoeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.ShovelItem;
import net.minecraft.item.SwordItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "swellmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ZombieXRayHandler {
    
    /**
     * The fixed UUID lets the presence check find a modifier that is already on the attribute.
     */
    private static final UUID XRAY_MODIFIER_UUID = UUID.fromString("550e8400-e29b-41d4-a716-446655440000");
    private static final double XRAY_RANGE_BONUS = 6.0;
    private static final String UPGRADED_TAG = "Upgraded";
    private static final String LAST_TARGET_UPDATE_TAG = "LastTargetUpdate";
    
    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        LivingEntity entity = event.getEntityLiving();
        World world = entity.func_130014_f_();
        
        if (world.func_234923_W_() != World.field_234918_g_) {
            return;
        }
        
        // This event fires for every living entity's update, so the dimension and time checks turn
        // most calls away before the type check or the player search.
        if (world.func_82737_E() % 140 != 0) { // every 7 seconds
            return;
        }
        
        if (!(entity instanceof ZombieEntity)) {
            return;
        }
        
        ZombieEntity zombie = (ZombieEntity) entity;
        
        ItemStack mainHandItem = zombie.func_184614_ca();
        if (!isToolOrWeapon(mainHandItem)) {
            return;
        }
        
        List<PlayerEntity> nearbyPlayers = world.func_175647_a(
            PlayerEntity.class,
            zombie.func_174813_aQ().func_186662_g(16.0), // bounding box grown by 16 blocks in every direction
            player -> !player.func_175149_v() && player.func_70089_S() // not spectator and alive
        );
        
        if (nearbyPlayers.isEmpty()) {
            return;
        }
        
        CompoundNBT nbt = zombie.getPersistentData();

        ModifiableAttributeInstance followRange = zombie.func_110148_a(Attributes.field_233819_b_);
        
        if (followRange == null) { // null pointer safety
            return;
        }

        // A missing flag reads as false, so a zombie is upgraded on its first qualifying tick;
        // after that, the stored flag makes later ticks skip the upgrade.
        boolean isUpgraded = nbt.func_74767_n(UPGRADED_TAG);
        
        if (!isUpgraded) {
            // Adding only when no modifier with this UUID exists keeps the bonus at a single +6,
            // even when the flag was never set.
            if (followRange.func_111127_a(XRAY_MODIFIER_UUID) == null) {
                AttributeModifier xrayModifier = new AttributeModifier(
                    XRAY_MODIFIER_UUID,
                    "xray_follow_range",
                    XRAY_RANGE_BONUS,
                    AttributeModifier.Operation.ADDITION
                );
    
                followRange.func_233769_c_(xrayModifier);
    
            }
            nbt.func_74757_a(UPGRADED_TAG, true); // mark as upgraded
        }

        // retarget to the closest player within the extended follow range
        setXRayTarget(zombie, followRange.func_111126_e());
    }
    
    private static void setXRayTarget(ZombieEntity zombie, double followRange) {
        CompoundNBT nbt = zombie.getPersistentData();
        long gameTime = zombie.field_70170_p.func_82737_E();
        long lastUpdate = nbt.func_74763_f(LAST_TARGET_UPDATE_TAG);
        
        // A missing stamp reads as 0, so at game time 0 the difference is 0 and the retarget is
        // skipped; calls spaced 140 ticks apart differ by 140 and pass.
        if ((gameTime - lastUpdate) < 20) // 1 second
                return;
        
        nbt.func_74772_a(LAST_TARGET_UPDATE_TAG, gameTime);
        
        LivingEntity currentTarget = zombie.func_70638_az();

        // keep a current player target that is still valid and in range
        if (currentTarget instanceof PlayerEntity) {
            PlayerEntity playerTarget = (PlayerEntity) currentTarget;
            // Compares the squared distance with the squared range; with a follow range of 40, the
            // player must be within 1,600.
            if (!playerTarget.func_175149_v() && playerTarget.func_70089_S() &&
                zombie.func_70068_e(playerTarget) <= followRange * followRange) {

                return;
            }
        }
        
        // The search area is the zombie's box grown by the range on each axis, so a player near a
        // corner of the box can be chosen even though the check above uses a sphere.
        List<PlayerEntity> players = zombie.field_70170_p.func_175647_a(
            PlayerEntity.class,
            zombie.func_174813_aQ().func_72314_b(followRange, followRange, followRange),
            player -> !player.func_175149_v() && player.func_70089_S()
        );
        
        if (!players.isEmpty()) {
            // The candidate with the smallest squared distance becomes the new target.
            PlayerEntity closestPlayer = players.stream()
                .min(Comparator.comparingDouble(zombie::func_70068_e))
                .orElse(null);
            
            if (closestPlayer != null) {
                zombie.func_70624_b(closestPlayer);
            }
        }
    }
    
    /** 
     * Checks if the item stack is a tool or weapon interesting for zombies.
     * This includes swords, axes, pickaxes, shovels and hoes.
     * 
     * @param stack The item stack to check
     * @return true if the item stack is a tool or weapon, false otherwise
     */
    private static boolean isToolOrWeapon(ItemStack stack) {
        if (stack.func_190926_b()) { // empty
            return false;
        }
        
        // instanceof also accepts subclasses of these five item classes.
        return stack.func_77973_b() instanceof SwordItem ||
               stack.func_77973_b() instanceof AxeItem ||
               stack.func_77973_b() instanceof PickaxeItem ||
               stack.func_77973_b() instanceof ShovelItem ||
               stack.func_77973_b() instanceof HoeItem;
    }
}
