// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

public class MobEffectInstance {
  private final MobEffect effect;
  private final int amplifier;
  private final boolean ambient;
  private final boolean visible;
  private int duration;
  public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0, false, true); }

  public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
    this.effect = effect;
    this.duration = duration;
    this.amplifier = amplifier;
    this.ambient = ambient;
    this.visible = visible;
  }

  public MobEffect m_19544_() { return effect; }
  public int m_19557_() { return duration; }
  public int m_19564_() { return amplifier; }
  public boolean m_19571_() { return ambient; }
  public boolean m_19572_() { return visible; }

  // One tick passes; false once the effect has run out.
  public boolean tick() { return --duration > 0; }
}
