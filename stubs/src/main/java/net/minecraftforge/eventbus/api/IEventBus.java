// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers the static @SubscribeEvent methods of a class. */
    void register(Object target);
    <T extends Event> void addListener(Consumer<T> consumer);
    /** Hands the event to its listeners in priority order; true when it ends cancelled. */
    boolean post(Event event);
}
