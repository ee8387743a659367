// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static final DamageSource field_76367_g = new DamageSource("cactus", null);
    public static final DamageSource field_220302_v = new DamageSource("sweetBerryBush", null);
    public static final DamageSource field_76368_d = new DamageSource("inWall", null);

    private final Entity trueSource;

    /**
     * The damage type name is dropped here, while Minecraft keeps it as the source's type.
     */
    public DamageSource(String damageType, Entity trueSource) { this.trueSource = trueSource; }

    public static DamageSource func_76358_a(LivingEntity mob) { return new DamageSource("mob", mob); }
    public static DamageSource func_76365_a(PlayerEntity player) { return new DamageSource("player", player); }

    public Entity func_76346_g() { return trueSource; }
}
