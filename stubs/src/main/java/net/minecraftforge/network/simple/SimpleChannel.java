// Stand-in for Forge (host).
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/** One JVM plays the client and the integrated server: a message sent to the server is encoded, decoded and handled here. */
public class SimpleChannel {
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();
    private final boolean versionsMatch;

    public SimpleChannel(Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        versionsMatch = clientAccepts.test(version.get()) && serverAccepts.test(version.get());
    }

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The id is ignored and messages are keyed by class here, so registering one class twice
        // keeps the last.
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> codec = (Message<M>) messages.get(message.getClass());
        // Versions are checked at each send here, not at connection as Forge does.
        if (codec == null || !versionsMatch) throw new IllegalStateException("Not registered, or versions not accepted, on this channel: " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encoder.accept(message, buf);
        NetworkEvent.Context context = new NetworkEvent.Context(ServerLifecycleHooks.getCurrentServer().getPlayer(Minecraft.m_91087_().f_91074_.m_20148_()));
        codec.handler.accept(codec.decoder.apply(buf), () -> context);
    }
}
