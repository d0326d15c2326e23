// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
  public static final Type f_123760_ = new Type();
  public static final Type f_123762_ = new Type();
  public static final Type f_123789_ = new Type();
  public static final Type f_123810_ = new Type();

  public static final class Type {
  }
}
