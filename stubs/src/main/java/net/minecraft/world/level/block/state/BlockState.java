// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.*;

public class BlockState {
  private final Block block;
  public BlockState(Block block) { this.block = block; }
  public Block m_60734_() { return block; }
  public boolean m_60713_(Block other) { return block == other; }
  public boolean m_204336_(TagKey<Block> tag) { return tag.contains(block); }
  public boolean m_60795_() { return block == Blocks.AIR; }
  public Material m_60767_() { return block.properties.material; }
  public FluidState m_60819_() { return FluidState.EMPTY; }
  public boolean m_155947_() { return block instanceof EntityBlock; }
  public float m_60800_(BlockGetter level, BlockPos pos) { return block.properties.destroyTime; }

  public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
    // Passes a null context, where Minecraft passes CollisionContext.empty().
    return block.properties.hasCollision && !m_60767_().m_76336_() ? block.m_5940_(this, level, pos, null) : Shapes.empty();
  }

  /**
   * Always true, unlike Minecraft, which asks the block whether it can survive there.
   */
  public boolean m_60710_(Level level, BlockPos pos) { return true; }
  public RenderShape m_60799_() { return block.m_7514_(this); }
  public long m_60726_(BlockPos pos) { return pos.hashCode(); }

  // The stand-in world holds no fluids.
  public static final class FluidState {
    static final FluidState EMPTY = new FluidState();
    public boolean m_76178_() { return this == EMPTY; }
  }
}
