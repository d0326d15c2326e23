// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public class LivingEntity extends Entity {
  private static final float FRICTION = 0.6F;
  private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
  private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
  private float health = 20.0F;
  private LivingEntity lastHurtByMob;
  public float f_20883_, f_20884_, f_20885_, f_20886_;
  // Walking input along x and z, and whether jump is held.
  public float xxa, zza;
  public boolean jumping;
  protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }

  @Override public void m_8119_() {
    if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
    effects.values().removeIf(effect -> !effect.tick());
    if (jumping && onGround) jumpFromGround();
    travel(new Vec3(xxa, 0, zza));
  }

  public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
  public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

  public boolean m_7292_(MobEffectInstance instance) {
    effects.merge(instance.m_19544_(), instance, (old, now) -> now.m_19557_() > old.m_19557_() ? now : old);
    return true;
  }

  public boolean m_5801_() { return true; }
  public Random m_21187_() { return f_19796_; }
  public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
  public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
  public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
  public LivingEntity m_142581_() { return lastHurtByMob; }
  public float getHealth() { return health; }
  @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

  /**
   * Damage comes straight off health, with no armor, no invulnerability ticks and no clamping at
   * zero, and the call always returns true, unlike Minecraft.
   */
  @Override public boolean hurt(DamageSource source, float amount) {
    health -= amount;
    if (source.entity() instanceof LivingEntity attacker) {
      lastHurtByMob = attacker;
      knockback(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
    }
    return true;
  }

  public void knockback(double strength, double dx, double dz) {
    if (MinecraftForge.EVENT_BUS.post(new LivingKnockBackEvent(this))) return;
    Vec3 push = new Vec3(dx, 0, dz).normalize().m_82490_(strength);
    Vec3 v = m_20184_();
    m_20334_(v.f_82479_ / 2 - push.f_82479_, onGround ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_,
        v.f_82481_ / 2 - push.f_82481_);
  }

  public void jumpFromGround() {
    Vec3 v = m_20184_();
    m_20334_(v.f_82479_, 0.42, v.f_82481_);
    f_19812_ = true;
    MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
  }

  @Override public boolean m_142535_(float distance, float multiplier, DamageSource source) {
    if (MinecraftForge.EVENT_BUS.post(new LivingFallEvent(this))) return false;
    int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
    if (damage <= 0) return false;
    hurt(source, damage);
    return true;
  }

  public boolean m_6147_() { return !m_5833_() && f_19853_.m_8055_(m_142538_()).m_204336_(BlockTags.f_13082_); }
  protected boolean m_5791_() { return m_6144_(); }

  private Vec3 m_21297_(Vec3 motion) {
    if (!m_6147_()) return motion;
    f_19789_ = 0;
    double y = Math.max(motion.f_82480_, -0.15);
    if (y < 0 && m_5791_() && this instanceof Player) y = 0;
    return new Vec3(Mth.clamp(motion.f_82479_, -0.15, 0.15), y, Mth.clamp(motion.f_82481_, -0.15, 0.15));
  }

  public Vec3 m_21074_(Vec3 input, float friction) {
    float speed = onGround ? 0.1F * (0.21600002F / (friction * friction * friction)) : 0.02F;
    m_20256_(m_21297_(m_20184_().m_82549_(input.m_82490_(speed))));
    m_6478_(MoverType.SELF, m_20184_());
    Vec3 v = m_20184_();
    if ((horizontalCollision || jumping) && m_6147_()) v = new Vec3(v.f_82479_, 0.2, v.f_82481_);
    return v;
  }

  public void travel(Vec3 input) {
    float drag = onGround ? FRICTION * 0.91F : 0.91F;
    Vec3 v = m_21074_(input, FRICTION);
    double y = m_20068_() ? v.f_82480_ : v.f_82480_ - 0.08;
    m_20334_(v.f_82479_ * drag, y * 0.98, v.f_82481_ * drag);
  }
}
