// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.entity;

public class EntitySize {
    public final float field_220315_a;
    public final float field_220316_b;

    public EntitySize(float width, float height) {
        field_220315_a = width;
        field_220316_b = height;
    }

    public static EntitySize func_220314_b(float width, float height) { return new EntitySize(width, height); }
}
