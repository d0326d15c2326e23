// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
  final ResourceLocation name;
  Object value;
  RegistryObject(ResourceLocation name) { this.name = name; }

  @Override @SuppressWarnings("unchecked")
  public T get() { return (T) Objects.requireNonNull(value, () -> "Registry Object not present: " + name); }
}
