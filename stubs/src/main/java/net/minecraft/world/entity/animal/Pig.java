// Stand-in for Minecraft's Pig.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Pig extends LivingEntity {
  public Pig(Level level) { super(EntityType.PIG, level); }
}
