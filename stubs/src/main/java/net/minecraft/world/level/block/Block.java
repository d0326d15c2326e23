// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.*;

public class Block implements ItemLike {
  public final BlockBehaviour.Properties properties;
  private final BlockState defaultState = new BlockState(this);
  public Block(BlockBehaviour.Properties properties) { this.properties = properties; }
  public final BlockState m_49966_() { return defaultState; }

  public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
    return new VoxelShape(List.of(new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16)));
  }

  /**
   * Always a full cube here, even with noCollission, while Mojang's returns empty then.
   */
  public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
    return Shapes.block();
  }

  public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
  public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) { }

  public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
    entity.m_142535_(fallDistance, 1.0F, DamageSource.f_19315_);
  }

  public void m_5548_(BlockGetter level, Entity entity) { entity.m_20256_(entity.m_20184_().m_82542_(1, 0, 1)); }
  @Override public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
}
