// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new HashMap<>();
    private final Map<Effect, EffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health;
    private float absorption;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        registerAttributes();
        health = func_110138_aP();
    }

    /** Sets up the attributes this kind of entity has, at their base values. */
    protected void registerAttributes() { attribute(Attributes.field_233818_a_, 20.0); }

    protected final void attribute(Attribute attribute, double base) {
        attributes.computeIfAbsent(attribute, ModifiableAttributeInstance::new).func_111128_a(base);
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) { return attributes.get(attribute); }

    public float func_110138_aP() { return (float) func_110148_a(Attributes.field_233818_a_).func_111126_e(); }
    public float func_110143_aJ() { return health; }
    public void func_70606_j(float value) { health = Math.max(0, Math.min(value, func_110138_aP())); }
    public float func_110139_bj() { return absorption; }
    public void func_110149_m(float amount) { absorption = Math.max(0, amount); }

    @Override
    public boolean func_70089_S() { return super.func_70089_S() && health > 0; }

    public EffectInstance func_70660_b(Effect effect) { return effects.get(effect); }

    /**
     * Replaces any effect of the same kind and always succeeds; the game merges with the existing
     * effect and may refuse it.
     */
    public boolean func_195064_c(EffectInstance instance) {
        effects.put(instance.func_188419_a(), instance);
        return true;
    }

    /**
     * Posts no PotionRemoveEvent here, so listeners cannot cancel removal as Forge allows.
     */
    public boolean func_195063_d(Effect effect) { return effect != null && effects.remove(effect) != null; }

    public ItemStack func_184582_a(EquipmentSlotType slot) { return equipment.getOrDefault(slot, ItemStack.field_190927_a); }
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack func_184614_ca() { return func_184582_a(EquipmentSlotType.MAINHAND); }

    public ItemStack func_184586_b(Hand hand) {
        return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    /** An attack Forge may cancel, then hurt that may be cancelled or changed; absorption takes it first. */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        // Armor and resistance reduce nothing here, and no LivingDamageEvent follows, unlike the
        // game's damage path.
        float left = Math.max(0, hurt.getAmount() - absorption);
        absorption = Math.max(0, absorption - hurt.getAmount());
        func_70606_j(health - left);
        return true;
    }

    @Override
    public void func_70071_h_() {
        if (!MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) super.func_70071_h_();
    }
}
