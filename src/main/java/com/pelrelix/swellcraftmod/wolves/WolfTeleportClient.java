/*
 * Client-only key binding for the wolf teleport, default key N in the IN_GAME context. Each
 * detected press sends an empty TeleportWolvesPacket over the mod's channel.
 */
package com.pelrelix.swellcraftmod.wolves;

import com.pelrelix.swellcraftmod.PelreLixMod;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "swellmod", value = Dist.CLIENT)
public class WolfTeleportClient {

    private static final KeyBinding TELEPORT_WOLVES_KEY = new KeyBinding(
        "Teleport Tamed Wolves",
        KeyConflictContext.IN_GAME,
        InputMappings.func_197954_a(GLFW.GLFW_KEY_N, -1),
        "swellassortments.teleportwolves"
    );

    /**
     * No event calls this method, so the key appears only once some setup code calls it.
     */
    public static void registerKeybinds() {
        ClientRegistry.registerKeyBinding(TELEPORT_WOLVES_KEY);
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        // An if, not a while, sends at most one packet per key event even if several presses are
        // queued.
        if (TELEPORT_WOLVES_KEY.func_151468_f()) {
            PelreLixMod.CHANNEL.sendToServer(new TeleportWolvesPacket());
        }
    }
}
