// Stand-in for Mojang's Matrix4f.
package com.mojang.math;

public class Matrix4f {
  private final float[] m = new float[16];
  public Matrix4f() { m[0] = m[5] = m[10] = m[15] = 1; }

  public Matrix4f(Quaternion q) {
    float ii = 2 * q.i * q.i, jj = 2 * q.j * q.j, kk = 2 * q.k * q.k;
    float ij = q.i * q.j, jk = q.j * q.k, ki = q.k * q.i, ir = q.i * q.r, jr = q.j * q.r, kr = q.k * q.r;
    set(0, 1 - jj - kk, 2 * (ij - kr), 2 * (ki + jr), 0);
    set(1, 2 * (ij + kr), 1 - kk - ii, 2 * (jk - ir), 0);
    set(2, 2 * (ki - jr), 2 * (jk + ir), 1 - ii - jj, 0);
    m[15] = 1;
  }

  private void set(int row, float a, float b, float c, float d) {
    m[row * 4] = a;
    m[row * 4 + 1] = b;
    m[row * 4 + 2] = c;
    m[row * 4 + 3] = d;
  }

  public static Matrix4f translate(float x, float y, float z) {
    Matrix4f t = new Matrix4f();
    t.m[3] = x;
    t.m[7] = y;
    t.m[11] = z;
    return t;
  }

  public static Matrix4f scale(float x, float y, float z) {
    Matrix4f s = new Matrix4f();
    s.m[0] = x;
    s.m[5] = y;
    s.m[10] = z;
    return s;
  }

  // this = this x other
  public void multiply(Matrix4f other) {
    float[] result = new float[16];
    for (int r = 0; r < 4; r++) {
      for (int c = 0; c < 4; c++) {
        for (int k = 0; k < 4; k++) result[r * 4 + c] += m[r * 4 + k] * other.m[k * 4 + c];
      }
    }
    System.arraycopy(result, 0, m, 0, 16);
  }

  public Matrix4f copy() { Matrix4f copy = new Matrix4f(); System.arraycopy(m, 0, copy.m, 0, 16); return copy; }

  public Vector3f transform(float x, float y, float z) {
    float[] p = new float[3];
    // Assumes an affine matrix and never reads the fourth row or divides by w. Mojang's Matrix4f
    // has no such method; its Vector4f.transform keeps w.
    for (int r = 0; r < 3; r++) p[r] = m[r * 4] * x + m[r * 4 + 1] * y + m[r * 4 + 2] * z + m[r * 4 + 3];
    return new Vector3f(p[0], p[1], p[2]);
  }

  public float distance(Matrix4f other) {
    float max = 0;
    for (int i = 0; i < 16; i++) max = Math.max(max, Math.abs(m[i] - other.m[i]));
    return max;
  }
}
