// Stand-in for Minecraft's SlabBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;

public class SlabBlock extends Block {
  private static final VoxelShape BOTTOM = m_49796_(0, 0, 0, 16, 8, 16);
  public SlabBlock(BlockBehaviour.Properties properties) { super(properties); }
  /**
   * Always the bottom half, unlike Minecraft, whose shape follows the slab's type.
   */
  @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return BOTTOM; }
}
