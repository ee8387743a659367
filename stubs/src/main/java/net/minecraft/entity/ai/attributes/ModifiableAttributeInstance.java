// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute) { baseValue = attribute.defaultValue; }

    public double func_111125_b() { return baseValue; }
    public void func_111128_a(double value) { baseValue = value; }
    public AttributeModifier func_111127_a(UUID id) { return modifiers.get(id); }
    public void func_188479_b(UUID id) { modifiers.remove(id); }

    public void func_233769_c_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id, modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    /** The base plus the additions. */
    public double func_111126_e() {
        // Sums uncached and unclamped; the game caches and clamps to a ranged attribute's bounds.
        double value = baseValue;
        for (AttributeModifier m : modifiers.values()) value += m.amount;
        return value;
    }
}
