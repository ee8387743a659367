/*
 * Checks that loading swellmod as a client registers each listed handler class and that the common
 * setup event makes the respawn anchor block a pearl anchor, as seen in the printed line.
 */
package com.pelrelix.swellcraftmod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

class ModLoadTest {

    @Test
    void loadingAsClientRegistersHandlersAndTheSetupCheck() {
        TestGame.start();

        String registered = ModLoader.getSubscribers().stream().map(Class::getName).collect(Collectors.joining(" "));
        for (String handler : Arrays.asList("AbsorptionHandler", "AnvilRepairHandler", "ArmorSetEffectsHandler",
                "BedDispenserBlocker", "BedPlacementBlocker", "DamageCancelHandler", "FireControlHandler", "MobSpawnHandler",
                "ZombieXRayHandler", "beds.BedDispenserBlocker", "beds.BedPlacementBlocker", "monsters.MobSpawnHandler",
                "monsters.ZombieXRayHandler", "respawnanchor.AnchorReplacement", "respawnanchor.PearlAnchorClientMute",
                "respawnanchor.PearlRespawnAnchorHandler", "wolves.GiantWolfClient", "wolves.GiantWolfHandler",
                "wolves.WolfTeleportClient")) {
            // The trailing space, or the end of the list, keeps a name from matching the start of
            // a longer one.
            assertTrue(registered.contains("com.pelrelix.swellcraftmod." + handler + " ")
                    || registered.endsWith("com.pelrelix.swellcraftmod." + handler), handler);
        }
        // AnchorReplacement's common-setup listener is on the mod bus: its work prints the pearl anchor.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured only around the setup and restored in finally, even when setup
        // throws.
        System.setOut(new PrintStream(printed, true));
        try {
            FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
            FMLJavaModLoadingContext.get().getModEventBus().post(setup);
            // Work the listeners queued runs only here, after the post, so the printed line
            // appears at this step.
            setup.runEnqueuedWork();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("block class after setup: com.pelrelix.swellcraftmod.respawnanchor.PearlRespawnAnchorBlock"));
    }
}
