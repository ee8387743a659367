// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Effects {
    public static final Effect field_76421_d = register("slowness");
    public static final Effect field_76422_e = register("haste");
    public static final Effect field_76419_f = register("mining_fatigue");
    public static final Effect field_76420_g = register("strength");
    public static final Effect field_76430_j = register("jump_boost");
    public static final Effect field_76428_l = register("regeneration");
    public static final Effect field_76429_m = register("resistance");
    public static final Effect field_76426_n = register("fire_resistance");
    public static final Effect field_76440_q = register("blindness");
    public static final Effect field_76439_r = register("night_vision");
    public static final Effect field_76438_s = register("hunger");
    public static final Effect field_188423_x = register("glowing");

    static {
        register("bad_omen");
        register("hero_of_the_village");
    }

    private static Effect register(String id) {
        // Effects carry no category or colour here, unlike Minecraft's, which each have both.
        Effect effect = new Effect().setRegistryName(new ResourceLocation(id));
        ForgeRegistries.POTIONS.register(effect);
        return effect;
    }
}
