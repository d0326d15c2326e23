// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
  public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }

  @Override public void tick() {
    super.tick();
    // Animates every block each tick, not Minecraft's random nearby sample.
    Map.copyOf(blocks).forEach((pos, state) -> state.m_60734_().m_7100_(state, this, pos, f_46441_));
  }
}
