// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.passive.WolfEntity;

public class WolfRenderer extends EntityRenderer<WolfEntity> {
    /** The scale the wolf model was last drawn at. */
    public float[] drawnAtScale;

    public WolfRenderer(EntityRendererManager manager) { super(manager); }

    @Override
    public void func_225623_a_(WolfEntity wolf, float entityYaw, float partialTicks, MatrixStack matrix, IRenderTypeBuffer buffer, int packedLight) {
        drawnAtScale = matrix.stack.peek().clone();
    }
}
