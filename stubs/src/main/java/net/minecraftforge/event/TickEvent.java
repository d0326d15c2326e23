// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's tick events also record their type and logical side; these hold only the phase.
 */
public class TickEvent extends Event {
  public final Phase phase;
  public TickEvent(Phase phase) { this.phase = phase; }

  public enum Phase {
    START, END
  }

  public static class WorldTickEvent extends TickEvent {
    public final Level world;
    public WorldTickEvent(Phase phase, Level world) { super(phase); this.world = world; }
  }

  public static class ClientTickEvent extends TickEvent {
    public ClientTickEvent(Phase phase) { super(phase); }
  }
}
