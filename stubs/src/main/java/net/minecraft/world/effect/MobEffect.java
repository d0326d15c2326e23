// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

public class MobEffect {
  /**
   * category and color are dropped here; Minecraft's MobEffect keeps both.
   */
  protected MobEffect(MobEffectCategory category, int color) { }
}
