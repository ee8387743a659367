// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class FMLServerStartingEvent extends Event {
    public FMLServerStartingEvent(MinecraftServer server) {
    }
}
