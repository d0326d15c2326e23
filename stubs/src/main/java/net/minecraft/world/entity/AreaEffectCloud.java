// Stand-in for Minecraft's AreaEffectCloud.
package net.minecraft.world.entity;

import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.Level;

/**
 * Never ticks here, so its settings have no effect and its duration is fixed at 600, unlike
 * Minecraft's cloud.
 */
public class AreaEffectCloud extends Entity {
  private float radius = 3.0F;
  private float radiusOnUse;
  private float radiusPerTick;
  private int waitTime;
  private LivingEntity owner;
  private Potion potion = Potions.EMPTY;

  public AreaEffectCloud(Level level, double x, double y, double z) {
    super(EntityType.AREA_EFFECT_CLOUD, level);
    m_6034_(x, y, z);
  }

  public void m_19712_(float radius) { this.radius = radius; }
  public float m_19743_() { return radius; }
  public int m_19748_() { return 600; }
  public void m_19732_(float radiusOnUse) { this.radiusOnUse = radiusOnUse; }
  public void m_19738_(float radiusPerTick) { this.radiusPerTick = radiusPerTick; }
  public void m_19740_(int waitTime) { this.waitTime = waitTime; }
  public void m_19718_(LivingEntity owner) { this.owner = owner; }
  public void m_19722_(Potion potion) { this.potion = potion; }
  public Potion getPotion() { return potion; }
  public LivingEntity getOwner() { return owner; }
}
