// Stand-in for Minecraft's Projectile.
package net.minecraft.world.entity.projectile;

import java.util.List;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public class Projectile extends Entity {
  private Entity owner;
  protected Projectile(EntityType<?> type, Level level) { super(type, level); }
  public Entity m_37282_() { return owner; }
  public void setOwner(Entity owner) { this.owner = owner; }
  /**
   * Adds no inaccuracy and sets no rotation, unlike Mojang's shoot.
   */
  public void shoot(double x, double y, double z, float velocity) { m_20256_(new Vec3(x, y, z).normalize().m_82490_(velocity)); }

  /**
   * This tick moves, drags and collides the projectile here, while Mojang's Projectile.tick leaves
   * that to subclasses.
   */
  @Override public void m_8119_() {
    Vec3 v = m_20184_();
    Vec3 free = m_198894_(this, v, m_142469_(), f_19853_, List.of());
    if (free.f_82479_ != v.f_82479_ || free.f_82480_ != v.f_82480_ || free.f_82481_ != v.f_82481_) {
      HitResult hit = new HitResult(new Vec3(m_20185_(), m_20186_(), m_20189_()).m_82549_(free));
      if (!MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) m_146870_();
      return;
    }
    m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
    m_20256_(v.m_82490_(0.99).m_82520_(0, -0.05, 0));
  }
}
