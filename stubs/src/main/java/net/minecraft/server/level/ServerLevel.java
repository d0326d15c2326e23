// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerLevel extends Level {
  public ServerLevel(ResourceKey<Level> dimension) { super(dimension, false); }

  public List<ServerPlayer> players() {
    List<ServerPlayer> players = new ArrayList<>();
    for (Entity e : entities.values()) if (e instanceof ServerPlayer p) players.add(p);
    return players;
  }

  // Every player in the level tracks every entity in it.
  @Override public boolean m_7967_(Entity entity) {
    // Tracking starts inside this call with no range check; Minecraft starts it per player as the
    // entity comes within its type's tracking range.
    super.m_7967_(entity);
    for (Entity other : List.copyOf(entities.values())) {
      if (other == entity) continue;
      if (other instanceof ServerPlayer watcher) MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(watcher, entity));
      if (entity instanceof ServerPlayer watcher) MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(watcher, other));
    }
    return true;
  }

  // Sends the block entity's update packet to the client's copy at the same place.
  @Override public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    Level client = Minecraft.m_91087_().f_91073_;
    BlockEntity be = m_7702_(pos);
    if (client == null || be == null || !client.m_46472_().equals(m_46472_())) return;
    BlockEntity copy = client.m_7702_(pos);
    if (copy != null && be.m_183216_() instanceof ClientboundBlockEntityDataPacket packet) copy.m_142466_(packet.tag());
  }
}
