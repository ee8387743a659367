/*
 * On client setup, replaces the renderer for the wolf entity type with a WolfRenderer that scales
 * the model by 2 in width and depth and by 1.4 / 0.85 (about 1.647) in height before drawing the
 * normal model.
 */
package com.pelrelix.swellcraftmod.wolves;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "swellmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class GiantWolfClient {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(EntityType.field_200724_aC, manager ->
            new WolfRenderer(manager) {
                @Override
                public void func_225623_a_(WolfEntity wolf, float entityYaw, float partialTicks, MatrixStack matrix, IRenderTypeBuffer buffer, int packedLight) {
                    // The push and the pop around the draw keep the scale from reaching anything
                    // rendered after the wolf.
                    matrix.func_227860_a_();

                    float scaleX = 2.0F;
                    // 1.4 / 0.85 is about 1.647, so a model 0.85 tall is drawn at about 1.4.
                    float scaleY = 1.4F / 0.85F;
                    matrix.func_227862_a_(scaleX, scaleY, scaleX);

                    super.func_225623_a_(wolf, entityYaw, partialTicks, matrix, buffer, packedLight);

                    matrix.func_227865_b_();
                }
            }
        );
        System.out.println("[PelreLix] Registered scaled WolfRenderer for EntityType.WOLF");
    }
}
