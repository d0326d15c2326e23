// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
  private final ForgeRegistry<T> registry;
  private final String modid;
  private final Map<RegistryObject<?>, Supplier<? extends T>> entries = new LinkedHashMap<>();
  private DeferredRegister(ForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

  public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modid) {
    return new DeferredRegister<>(registry, modid);
  }

  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
    RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
    // A repeated name is caught only when the registry event registers it, while Forge's
    // DeferredRegister rejects it here at once.
    entries.put(object, supplier);
    return object;
  }

  public void register(IEventBus bus) {
    bus.addListener((RegistryEvent.Register<?> event) -> {
      if (event.getRegistry() != registry) return;
      entries.forEach((object, supplier) -> {
        T value = supplier.get();
        registry.register(object.name, value);
        object.value = value;
      });
    });
  }
}
