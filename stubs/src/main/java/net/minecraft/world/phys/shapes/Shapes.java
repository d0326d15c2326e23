// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

import java.util.*;
import net.minecraft.world.phys.AABB;

public class Shapes {
  private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));
  private static final VoxelShape EMPTY = new VoxelShape(List.of());
  public static VoxelShape block() { return BLOCK; }
  public static VoxelShape empty() { return EMPTY; }

  /**
   * Just joins the box lists, where Minecraft merges the shapes into one voxel grid.
   */
  public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
    List<AABB> boxes = new ArrayList<>(first.toAabbs());
    for (VoxelShape shape : others) boxes.addAll(shape.toAabbs());
    return new VoxelShape(boxes);
  }
}
