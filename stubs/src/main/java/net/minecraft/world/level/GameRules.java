// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
  public static final Key f_46137_ = new Key();
  private final Map<Key, Boolean> values = new HashMap<>();
  /**
   * An unset key reads as true here, not as that rule's own default.
   */
  public boolean m_46207_(Key key) { return values.getOrDefault(key, true); }
  public void set(Key key, boolean value) { values.put(key, value); }
  public static final class Key { }
}
