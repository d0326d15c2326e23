// Stand-in for Forge's AttachCapabilitiesEvent.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

public class AttachCapabilitiesEvent<T> extends Event {
  private final T object;
  private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
  public AttachCapabilitiesEvent(T object) { this.object = object; }
  public T getObject() { return object; }
  /**
   * A repeated key replaces the provider, where Forge throws.
   */
  public void addCapability(ResourceLocation key, ICapabilityProvider provider) { capabilities.put(key, provider); }
  public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return capabilities; }
}
