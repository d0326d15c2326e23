// Stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
  DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
  /**
   * Mojang's Direction offers getters instead.
   */
  public final int stepX;
  public final int stepY;
  public final int stepZ;
  Direction(int stepX, int stepY, int stepZ) { this.stepX = stepX; this.stepY = stepY; this.stepZ = stepZ; }
}
