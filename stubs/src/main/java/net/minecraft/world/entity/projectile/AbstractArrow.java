// Stand-in for Minecraft's AbstractArrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AbstractArrow extends Projectile {
  public Pickup f_36705_ = Pickup.DISALLOWED;
  protected AbstractArrow(EntityType<?> type, Level level) { super(type, level); }

  public enum Pickup {
    DISALLOWED, ALLOWED
  }
}
