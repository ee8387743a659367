// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.client.event;

import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.eventbus.api.Event;

public class ClientChatReceivedEvent extends Event {
    private final ITextComponent message;

    public ClientChatReceivedEvent(ITextComponent message) { this.message = message; }
    public ITextComponent getMessage() { return message; }
}
