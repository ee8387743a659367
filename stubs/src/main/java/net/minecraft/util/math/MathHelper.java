// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_219799_g(float pct, float start, float end) { return start + pct * (end - start); }

    public static float func_76131_a(float num, float min, float max) { return num < min ? min : Math.min(num, max); }
}
