// Stand-in for Minecraft's Arrow.
package net.minecraft.world.entity.projectile;

import java.util.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
  private final List<MobEffectInstance> effects = new ArrayList<>();
  public Arrow(Level level, double x, double y, double z) { super(EntityType.ARROW, level); m_6034_(x, y, z); }
  public void m_36870_(MobEffectInstance effect) { effects.add(effect); }
  public List<MobEffectInstance> getEffects() { return effects; }
}
