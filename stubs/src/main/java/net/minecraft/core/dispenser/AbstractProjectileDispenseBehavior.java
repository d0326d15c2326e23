// Stand-in for Minecraft's AbstractProjectileDispenseBehavior.
package net.minecraft.core.dispenser;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractProjectileDispenseBehavior {
  protected abstract Projectile m_6895_(Level level, Position pos, ItemStack stack);

  public void dispense(ServerLevel level, BlockPos pos, Direction facing, ItemStack stack) {
    Vec3 at = new Vec3(pos.m_123341_() + 0.5 + 0.7 * facing.stepX, pos.m_123342_() + 0.5 + 0.7 * facing.stepY,
        pos.m_123343_() + 0.5 + 0.7 * facing.stepZ);
    Projectile projectile = m_6895_(level, at, stack);
    // No uncertainty is passed, so shots have no spread; Minecraft shoots dispensed projectiles
    // with an uncertainty of 6.
    projectile.shoot(facing.stepX, facing.stepY + 0.1, facing.stepZ, 1.1F);
    level.m_7967_(projectile);
    stack.m_41774_(1);
  }
}
