// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;

public class MinecraftServer {
  public final ServerLevel overworld = new ServerLevel(Level.OVERWORLD);
  public final ServerLevel nether = new ServerLevel(Level.NETHER);

  // The client joins as this player.
  public void placeNewPlayer(ServerPlayer player) {
    Minecraft.m_91087_().connect(player);
    player.f_19853_.m_7967_(player);
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
  }

  public ServerPlayer respawn(ServerPlayer old) {
    // The new player keeps the old position and no PlayerEvent.Clone is posted; Forge's respawn
    // moves the player to its spawn point and posts Clone.
    ServerPlayer player = new ServerPlayer((ServerLevel) old.f_19853_);
    player.m_20234_(old.m_142049_());
    player.m_6034_(old.m_20185_(), old.m_20186_(), old.m_20189_());
    old.f_19853_.removeEntity(old);
    Minecraft mc = Minecraft.m_91087_();
    if (mc.serverPlayer == old) mc.serverPlayer = player;
    player.f_19853_.m_7967_(player);
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
    return player;
  }

  public void changeDimension(ServerPlayer player, ServerLevel to) {
    ResourceKey<Level> from = player.f_19853_.m_46472_();
    player.f_19853_.removeEntity(player);
    player.f_19853_ = to;
    if (Minecraft.m_91087_().serverPlayer == player) Minecraft.m_91087_().connect(player);
    to.m_7967_(player);
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, from, to.m_46472_()));
  }

  public void stop() { MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(this)); }
}
