// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
  public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
  // Every player in the entity's level tracks it, the entity itself included when it is a player.
  public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF =
      new PacketDistributor<>(entity -> ((ServerLevel) entity.f_19853_).players());
  private final Function<T, List<ServerPlayer>> targets;
  private PacketDistributor(Function<T, List<ServerPlayer>> targets) { this.targets = targets; }
  /**
   * The supplier is read at once, while Forge's target reads it only when a packet is sent.
   */
  public PacketTarget with(Supplier<T> target) { return new PacketTarget(targets.apply(target.get())); }
  public record PacketTarget(List<ServerPlayer> players) { }
}
