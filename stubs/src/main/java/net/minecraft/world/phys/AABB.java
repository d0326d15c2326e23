// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

public class AABB {
  private static final double EPSILON = 1.0E-7;
  public final double f_82288_;
  public final double f_82289_;
  public final double f_82290_;
  public final double f_82291_;
  public final double f_82292_;
  public final double f_82293_;

  public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
    f_82288_ = Math.min(x1, x2);
    f_82289_ = Math.min(y1, y2);
    f_82290_ = Math.min(z1, z2);
    f_82291_ = Math.max(x1, x2);
    f_82292_ = Math.max(y1, y2);
    f_82293_ = Math.max(z1, z2);
  }

  public AABB(Vec3 a, Vec3 b) { this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_); }

  public AABB m_82363_(double x, double y, double z) {
    return new AABB(f_82288_ + Math.min(0, x), f_82289_ + Math.min(0, y), f_82290_ + Math.min(0, z),
        f_82291_ + Math.max(0, x), f_82292_ + Math.max(0, y), f_82293_ + Math.max(0, z));
  }

  public AABB m_82377_(double x, double y, double z) {
    return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
  }

  public AABB m_82383_(Vec3 v) { return m_82386_(v.f_82479_, v.f_82480_, v.f_82481_); }

  public AABB m_82386_(double x, double y, double z) {
    return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
  }

  public double min(int axis) { return axis == 0 ? f_82288_ : axis == 1 ? f_82289_ : f_82290_; }
  public double max(int axis) { return axis == 0 ? f_82291_ : axis == 1 ? f_82292_ : f_82293_; }

  // Overlap on every axis but skipAxis (-1: all); touching faces do not count.
  public boolean overlaps(AABB o, int skipAxis) {
    for (int axis = 0; axis < 3; axis++) {
      if (axis != skipAxis && (o.max(axis) <= min(axis) + EPSILON || o.min(axis) >= max(axis) - EPSILON)) {
        return false;
      }
    }
    return true;
  }

  // How far this box can move along axis by wanted before it meets o.
  public double clip(int axis, AABB o, double wanted) {
    // Example: this box x 0..1, o x 2..3, overlapping on y and z; wanted 5 gives min(5, 2-1) = 1,
    // wanted -5 stays -5.
    if (!overlaps(o, axis)) return wanted;
    if (wanted > 0 && o.min(axis) >= max(axis) - EPSILON) return Math.min(wanted, o.min(axis) - max(axis));
    if (wanted < 0 && o.max(axis) <= min(axis) + EPSILON) return Math.max(wanted, o.max(axis) - min(axis));
    return wanted;
  }
}
