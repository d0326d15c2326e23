// Stand-in for Minecraft's VoxelShape.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
  private final List<AABB> boxes;
  public VoxelShape(List<AABB> boxes) { this.boxes = boxes; }
  public boolean m_83281_() { return boxes.isEmpty(); }
  /**
   * Returns the list it was built with, whereas Minecraft's toAabbs builds a new list on each
   * call.
   */
  public List<AABB> toAabbs() { return boxes; }
}
