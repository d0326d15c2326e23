// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.*;

public class SimpleChannel {
  private final ResourceLocation name;
  private final String version;
  private final Predicate<String> clientAccepted;
  private final Predicate<String> serverAccepted;
  private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

  public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
    this.name = name;
    this.version = version;
    this.clientAccepted = clientAccepted;
    this.serverAccepted = serverAccepted;
  }

  public ResourceLocation getName() { return name; }
  public String getVersion() { return version; }

  // The handshake: the client accepts the server's version and the server the client's.
  public boolean acceptsRemote(String remoteVersion) {
    return clientAccepted.test(remoteVersion) && serverAccepted.test(remoteVersion);
  }

  /**
   * The id and direction are ignored and messages are found by class, while Forge writes the id as
   * each message's discriminator.
   */
  public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
    return new MessageBuilder<>(this, type);
  }

  public void send(PacketDistributor.PacketTarget target, Object message) {
    // Only the local player is reached, and delivery is immediate, encoding and decoding in this
    // same call; other targeted players get nothing.
    if (target.players().contains(Minecraft.m_91087_().serverPlayer)) deliver(message);
  }

  @SuppressWarnings("unchecked") private <M> void deliver(M message) {
    MessageBuilder<M> builder = (MessageBuilder<M>) messages.get(message.getClass());
    FriendlyByteBuf buf = new FriendlyByteBuf();
    builder.encoder.accept(message, buf);
    NetworkEvent.Context context = new NetworkEvent.Context();
    builder.consumer.accept(builder.decoder.apply(buf), () -> context);
    if (!context.getPacketHandled()) throw new IllegalStateException("Unhandled message " + message);
  }

  public static class MessageBuilder<M> {
    private final SimpleChannel channel;
    private final Class<M> type;
    private BiConsumer<M, FriendlyByteBuf> encoder;
    private Function<FriendlyByteBuf, M> decoder;
    private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;
    MessageBuilder(SimpleChannel channel, Class<M> type) { this.channel = channel; this.type = type; }
    public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
    public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }

    public MessageBuilder<M> consumer(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
      this.consumer = consumer;
      return this;
    }

    public void add() { channel.messages.put(type, this); }
  }
}
