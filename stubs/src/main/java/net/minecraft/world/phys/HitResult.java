// Stand-in for Minecraft's HitResult.
package net.minecraft.world.phys;

/**
 * Concrete here and holding only a location; Minecraft's class is abstract and also reports a hit
 * type.
 */
public class HitResult {
  private final Vec3 location;
  public HitResult(Vec3 location) { this.location = location; }
  public Vec3 m_82450_() { return location; }
}
