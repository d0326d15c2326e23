// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
  public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
  public static int m_14045_(int value, int min, int max) { return value < min ? min : Math.min(value, max); }
  public static double clamp(double value, double min, double max) { return value < min ? min : Math.min(value, max); }

  public static float m_14121_(float current, float target, float step) {
    float f = Math.abs(step);
    return current < target ? m_14036_(current + f, current, target) : m_14036_(current - f, target, current);
  }

  public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
  public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
}
