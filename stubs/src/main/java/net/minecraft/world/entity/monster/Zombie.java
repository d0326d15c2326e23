// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity implements Enemy {
  public Zombie(Level level) { super(EntityType.ZOMBIE, level); }
}
