// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;
import com.mojang.math.*;

public class PoseStack {
  private final Deque<Pose> stack = new ArrayDeque<>();
  public PoseStack() { stack.add(new Pose(new Matrix4f())); }

  public void m_85837_(double x, double y, double z) {
    m_85850_().pose.multiply(Matrix4f.translate((float) x, (float) y, (float) z));
  }

  public void m_85841_(float x, float y, float z) { m_85850_().pose.multiply(Matrix4f.scale(x, y, z)); }
  public void m_85845_(Quaternion rotation) { m_85850_().pose.multiply(new Matrix4f(rotation)); }
  public void m_85836_() { stack.addLast(new Pose(m_85850_().pose.copy())); }
  public void m_85849_() { stack.removeLast(); }
  public Pose m_85850_() { return stack.getLast(); }

  /**
   * Holds only the pose matrix; Minecraft's Pose also carries a normal matrix.
   */
  public static final class Pose {
    private final Matrix4f pose;
    Pose(Matrix4f pose) { this.pose = pose; }
    public Matrix4f m_85861_() { return pose; }
  }
}
