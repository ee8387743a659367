/*
 * Gives zombies in one dimension an extra 18 follow range while they hold a tool or weapon, and
 * takes it away when they stop. Each living-update tick checks the dimension, the entity type and
 * the main-hand item, then compares the result with an "Upgraded" flag in the zombie's persistent
 * NBT. The flag makes adding and removing the modifier happen once per change, while steady
 * upgraded zombies go through setXRayTarget. That method shares a timestamp in the same NBT to run
 * at most once per 20 game ticks.
 */
package com.pelrelix.swellcraftmod;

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
     * The same UUID is used to look up, add and remove the modifier, so a modifier under any other
     * UUID would never be found or removed here.
     */
    private static final UUID XRAY_MODIFIER_UUID = UUID.fromString("550e8400-e29b-41d4-a716-446655440000");
    /**
     * Applied with ADDITION, so a follow range of 35 would become 53.
     */
    private static final double XRAY_RANGE_BONUS = 18.0;
    private static final String UPGRADED_TAG = "Upgraded";
    private static final String LAST_TARGET_UPDATE_TAG = "LastTargetUpdate";

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if (entity.field_70170_p.func_234923_W_() != World.field_234918_g_) {
            return;
        }

        if (!(entity instanceof ZombieEntity)) {
            return;
        }

        ZombieEntity zombie = (ZombieEntity) entity;
        CompoundNBT nbt = zombie.getPersistentData();
        boolean isUpgraded = nbt.func_74767_n(UPGRADED_TAG);

        ItemStack mainHandItem = zombie.func_184614_ca();
        boolean hasToolOrWeapon = isToolOrWeapon(mainHandItem);

        ModifiableAttributeInstance followRange = zombie.func_110148_a(Attributes.field_233819_b_);
        if (followRange == null) {
            return;
        }

        // Four cases: tool and not upgraded adds the bonus; no tool and upgraded removes it; tool
        // and upgraded runs targeting; neither does nothing.
        if (hasToolOrWeapon && !isUpgraded) {
            // Skips adding when a modifier with this UUID is already present, which can happen if
            // the flag and the modifier fall out of step.
            if (followRange.func_111127_a(XRAY_MODIFIER_UUID) == null) {
                AttributeModifier xrayModifier = new AttributeModifier(
                        XRAY_MODIFIER_UUID,
                        "xray_follow_range",
                        XRAY_RANGE_BONUS,
                        AttributeModifier.Operation.ADDITION
                );
                followRange.func_233769_c_(xrayModifier);
            }
            // Set even when the modifier already existed, so the next tick goes to the targeting
            // branch.
            nbt.func_74757_a(UPGRADED_TAG, true);
        } else if (!hasToolOrWeapon && isUpgraded) {
            if (followRange.func_111127_a(XRAY_MODIFIER_UUID) != null) {
                followRange.func_188479_b(XRAY_MODIFIER_UUID);
            }
            nbt.func_74757_a(UPGRADED_TAG, false);
            // Drops a target that may have been picked up only thanks to the bonus range.
            zombie.func_70624_b(null); // Clear current target
        } else if (isUpgraded) {
            // Handle persistent targeting for upgraded zombies
            setXRayTarget(zombie, followRange.func_111126_e());
        }
    }

    private static void setXRayTarget(ZombieEntity zombie, double followRange) {
        CompoundNBT nbt = zombie.getPersistentData();
        long gameTime = zombie.field_70170_p.func_82737_E();
        long lastUpdate = nbt.func_74763_f(LAST_TARGET_UPDATE_TAG);

        // Throttle target checks to every 20 ticks (1 second)
        if (gameTime - lastUpdate < 20) {
            return;
        }
        // Stored before searching, so a search that finds nobody still waits: with a last update
        // at 100, ticks 101 to 119 return early and tick 120 runs and stores 120.
        nbt.func_74772_a(LAST_TARGET_UPDATE_TAG, gameTime);

        // Check current target
        LivingEntity currentTarget = zombie.func_70638_az();
        if (currentTarget instanceof PlayerEntity) {
            PlayerEntity playerTarget = (PlayerEntity) currentTarget;
            // Compares squared distance with squared range, so a range of 53 gives a limit of
            // 2809.
            if (!playerTarget.func_175149_v() && playerTarget.func_70089_S() && zombie.func_70068_e(playerTarget) <= followRange * followRange) {
                return; // Keep current target if valid and within range
            }
        }

        // Find new target if current is invalid or out of range
        List<PlayerEntity> players = zombie.field_70170_p.func_175647_a(
                PlayerEntity.class,
                zombie.func_174813_aQ().func_72314_b(followRange, followRange, followRange),
                player -> !player.func_175149_v() && player.func_70089_S()
        );

        // With no candidates the current target is kept, even one rejected above.
        if (!players.isEmpty()) {
            PlayerEntity closestPlayer = players.stream()
                    .min(Comparator.comparingDouble(zombie::func_70068_e))
                    .orElse(null);
            if (closestPlayer != null) {
                zombie.func_70624_b(closestPlayer);
            }
        }
    }

    private static boolean isToolOrWeapon(ItemStack itemStack) {
        if (itemStack.func_190926_b()) {
            return false;
        }

        // Matches by instanceof, so subclasses of these five item classes count too.
        return itemStack.func_77973_b() instanceof SwordItem ||
                itemStack.func_77973_b() instanceof AxeItem ||
                itemStack.func_77973_b() instanceof PickaxeItem ||
                itemStack.func_77973_b() instanceof ShovelItem ||
                itemStack.func_77973_b() instanceof HoeItem;
    }
}
