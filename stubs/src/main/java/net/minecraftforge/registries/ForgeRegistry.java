// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
  private final String name;
  private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
  private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();
  ForgeRegistry(String name) { this.name = name; }
  public String getName() { return name; }

  public void register(ResourceLocation key, T value) {
    if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key);
    keys.put(value, key);
  }

  /**
   * A missing key gives null even in registries where Forge returns a default entry, such as
   * blocks.
   */
  public T getValue(ResourceLocation key) { return entries.get(key); }
  public ResourceLocation getKey(T value) { return keys.get(value); }
  public Set<ResourceLocation> getKeys() { return entries.keySet(); }
}
