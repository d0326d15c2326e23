// Stand-in for Mojang's Quaternion.
package com.mojang.math;

public class Quaternion {
  public static final Quaternion ONE = new Quaternion(0, 0, 0, 1);
  final float i;
  final float j;
  final float k;
  final float r;
  public Quaternion(float i, float j, float k, float r) { this.i = i; this.j = j; this.k = k; this.r = r; }

  public Quaternion(Vector3f axis, float angle, boolean degrees) {
    float half = (degrees ? (float) Math.toRadians(angle) : angle) / 2.0F;
    float sin = (float) Math.sin(half);
    i = axis.x() * sin;
    j = axis.y() * sin;
    k = axis.z() * sin;
    r = (float) Math.cos(half);
  }
}
