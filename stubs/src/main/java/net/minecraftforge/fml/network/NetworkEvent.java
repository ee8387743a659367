// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.fml.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayerEntity sender;

        /** sender: the player a message to the server came from, null on the client. */
        public Context(ServerPlayerEntity sender) { this.sender = sender; }

        /** There is one thread here, the side's main one, so the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }

        public ServerPlayerEntity getSender() { return sender; }
        public void setPacketHandled(boolean handled) {
        }
    }
}
