// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class BlockEntity {
  private final BlockEntityType<?> type;
  private final BlockPos pos;
  private final BlockState state;
  private Level level;
  private boolean removed;

  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    this.type = type;
    this.pos = pos.m_7949_();
    this.state = state;
  }

  public BlockEntityType<?> getType() { return type; }
  public BlockPos m_58899_() { return pos; }
  public BlockState m_58900_() { return state; }
  public Level m_58904_() { return level; }
  public void setLevel(Level level) { this.level = level; }
  /**
   * Does nothing, unlike Minecraft's setChanged, which marks the chunk for saving.
   */
  public void m_6596_() { }
  protected void m_183515_(CompoundTag tag) { }
  public void m_142466_(CompoundTag tag) { }
  public CompoundTag saveWithoutMetadata() { CompoundTag tag = new CompoundTag(); m_183515_(tag); return tag; }
  public CompoundTag m_5995_() { return new CompoundTag(); }
  public Packet<ClientGamePacketListener> m_183216_() { return null; }

  public AABB getRenderBoundingBox() {
    return new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
  }

  public void onLoad() { }
  public void m_7651_() { removed = true; }
  public boolean isRemoved() { return removed; }
}
