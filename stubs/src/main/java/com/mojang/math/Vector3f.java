// Stand-in for Mojang's Vector3f.
package com.mojang.math;

public class Vector3f {
  public static final Vector3f f_122225_ = new Vector3f(0, 1, 0);
  public static final Vector3f f_122227_ = new Vector3f(0, 0, 1);
  /**
   * Final here, while Mojang's Vector3f is mutable.
   */
  private final float x;
  private final float y;
  private final float z;
  public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
  public float x() { return x; }
  public float y() { return y; }
  public float z() { return z; }
  public Quaternion m_122240_(float degrees) { return new Quaternion(this, degrees, true); }
}
