// Stand-in for Minecraft's ThrownPotion.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownPotion extends Projectile {
  private final ItemStack item;

  public ThrownPotion(Level level, double x, double y, double z, ItemStack item) {
    super(EntityType.POTION, level);
    m_6034_(x, y, z);
    this.item = item;
  }

  public ItemStack m_7846_() { return item; }
}
