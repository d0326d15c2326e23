// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.Position;

public class Vec3 implements Position {
  public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
  public final double f_82479_;
  public final double f_82480_;
  public final double f_82481_;
  public Vec3(double x, double y, double z) { f_82479_ = x; f_82480_ = y; f_82481_ = z; }
  public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
  public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); }
  public Vec3 m_82490_(double s) { return m_82542_(s, s, s); }
  public Vec3 m_82542_(double x, double y, double z) { return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z); }
  public double m_165925_() { return f_82479_ * f_82479_ + f_82481_ * f_82481_; }

  public Vec3 normalize() {
    double length = Math.sqrt(m_165925_() + f_82480_ * f_82480_);
    return length < 1.0E-4 ? f_82478_ : m_82490_(1 / length);
  }

  @Override public double m_7096_() { return f_82479_; }
  @Override public double m_7098_() { return f_82480_; }
  @Override public double m_7094_() { return f_82481_; }
}
