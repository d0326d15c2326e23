// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public class BlockPos {
  public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
  protected int x;
  protected int y;
  protected int z;
  public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
  public BlockPos(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
  public int m_123341_() { return x; }
  public int m_123342_() { return y; }
  public int m_123343_() { return z; }
  public BlockPos m_142082_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
  public BlockPos m_7495_() { return m_142082_(0, -1, 0); }
  public BlockPos m_7949_() { return this; }
  @Override public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
  @Override public int hashCode() { return (y + z * 31) * 31 + x; }

  public static class MutableBlockPos extends BlockPos {
    public MutableBlockPos() { super(0, 0, 0); }
    public MutableBlockPos m_122178_(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
    @Override public BlockPos m_7949_() { return new BlockPos(x, y, z); }
  }
}
