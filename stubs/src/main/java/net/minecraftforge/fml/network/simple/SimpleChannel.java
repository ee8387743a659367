// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * One loopback connection: the client (Minecraft) and the server it joined. Each message is
 * encoded into bytes, decoded from them by its index and handed to its handler on the other side.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, IndexedMessageCodec.MessageHandler<?>> byClass = new HashMap<>();
    private final Map<Integer, IndexedMessageCodec.MessageHandler<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <MSG> IndexedMessageCodec.MessageHandler<MSG> registerMessage(int index, Class<MSG> messageType,
            BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        IndexedMessageCodec.MessageHandler<MSG> handler =
                new IndexedMessageCodec.MessageHandler<>(index, encoder, decoder, messageConsumer);
        byClass.put(messageType, handler);
        byIndex.put(index, handler);
        return handler;
    }

    /** Reaches the target player's client when that is the client playing here. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        Minecraft client = Minecraft.func_71410_x();
        ServerPlayerEntity player = (ServerPlayerEntity) target.getTarget();
        if (player.equals(client.player)) {
            deliver(message, new NetworkEvent.Context(null));
        }
    }

    /** Reaches the server the client joined, as sent by the player the client plays as. */
    public <MSG> void sendToServer(MSG message) {
        Minecraft client = Minecraft.func_71410_x();
        if (client.server == null) return;
        deliver(message, new NetworkEvent.Context(client.server.getPlayer(client.player.func_110124_au())));
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkEvent.Context context) {
        IndexedMessageCodec.MessageHandler<MSG> codec = (IndexedMessageCodec.MessageHandler<MSG>) byClass.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.func_150787_b(codec.index);
        codec.encoder.accept(message, buffer);
        IndexedMessageCodec.MessageHandler<Object> receiver =
                (IndexedMessageCodec.MessageHandler<Object>) byIndex.get(buffer.func_150792_a());
        receiver.handler.accept(receiver.decoder.apply(buffer), () -> context);
    }
}
