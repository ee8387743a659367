// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final Attribute field_233818_a_ = new Attribute("generic.max_health", 20.0);
    public static final Attribute field_233819_b_ = new Attribute("generic.follow_range", 32.0);
    public static final Attribute field_233823_f_ = new Attribute("generic.attack_damage", 2.0);
}
