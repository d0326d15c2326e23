// Stand-in for Forge's ServerStoppedEvent.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerStoppedEvent extends Event {
  /**
   * The server argument is dropped, while Forge's event keeps it for getServer.
   */
  public ServerStoppedEvent(MinecraftServer server) { }
}
