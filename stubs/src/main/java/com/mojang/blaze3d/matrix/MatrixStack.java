// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

/** The transforms the mod uses are scales, so each entry is its x, y and z scale. */
public class MatrixStack {
    public final Deque<float[]> stack = new ArrayDeque<>();

    public MatrixStack() { stack.push(new float[] { 1, 1, 1 }); }

    public void func_227860_a_() { stack.push(stack.peek().clone()); }
    public void func_227865_b_() { stack.pop(); }

    public void func_227862_a_(float x, float y, float z) {
        float[] top = stack.peek();
        top[0] *= x;
        top[1] *= y;
        top[2] *= z;
    }
}
