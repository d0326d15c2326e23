// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public class LazyOptional<T> {
  private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
  private final Supplier<T> supplier;
  private T value;
  private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
  public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
  @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
  @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
  public boolean isPresent() { return supplier != null; }
  /**
   * A null from the supplier is returned and retried on the next call, where Forge throws.
   */
  public T orElse(T other) { if (supplier == null) return other; if (value == null) value = supplier.get(); return value; }
}
