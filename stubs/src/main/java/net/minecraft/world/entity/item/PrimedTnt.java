// Stand-in for Minecraft's PrimedTnt.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
  private int fuse = 80;
  public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) { super(type, level); f_19850_ = true; }
  public void m_32085_(int fuse) { this.fuse = fuse; }
  public int m_32100_() { return fuse; }
}
