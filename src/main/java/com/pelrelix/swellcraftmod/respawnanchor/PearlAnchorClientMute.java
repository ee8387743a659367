package com.pelrelix.swellcraftmod.respawnanchor;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        value = Dist.CLIENT,
        modid = "swellmod",
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class PearlAnchorClientMute {

    /**
     * Starts at -1 so no message is suppressed until triggerMute has run, provided the world clock
     * is never negative.
     */
    private static long muteUntilTick = -1;
    // The window's start, so a world whose clock is behind it, such as another save, is not muted.
    private static long muteFromTick = 0;

    public static void triggerMute(int ticks) {
        Minecraft mc = Minecraft.func_71410_x();
        // Without a client world there is no clock to measure from, so the mute request is
        // dropped.
        if (mc.field_71441_e != null) {
            muteFromTick = mc.field_71441_e.func_82737_E();
            muteUntilTick = muteFromTick + ticks;
        }
    }

    @SubscribeEvent
    public static void onChat(ClientChatReceivedEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null) return;

        long now = mc.field_71441_e.func_82737_E();
        // The window includes its first and last ticks. Example: a trigger at time 100 with 20
        // ticks suppresses messages from time 100 up to and including time 120.
        if (now > muteUntilTick || now < muteFromTick) return;

        ITextComponent msg = event.getMessage();
        // Only translated messages are matched, and only by these three keys. Plain-text messages
        // always pass.
        if (msg instanceof TranslationTextComponent) {
            String key = ((TranslationTextComponent) msg).func_150268_i();
            if ("block.minecraft.spawn.not_valid".equals(key)
                    || "block.minecraft.bed.not_valid".equals(key)
                    || "block.minecraft.bed.not_safe".equals(key)) {
                event.setCanceled(true);
            }
        }
    }
}
