// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

/**
 * Holds no armor or toughness modifiers, unlike the game's armor items.
 */
public class ArmorItem extends Item {
    private final IArmorMaterial material;
    private final EquipmentSlotType slot;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.slot = slot;
    }

    public EquipmentSlotType func_185083_B_() { return slot; }
    public IArmorMaterial func_200880_d() { return material; }
}
