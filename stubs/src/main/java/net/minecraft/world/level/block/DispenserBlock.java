// Stand-in for Minecraft's DispenserBlock.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;

public class DispenserBlock {
  private static final Map<Item, AbstractProjectileDispenseBehavior> BEHAVIORS = new HashMap<>();
  public static void m_52672_(Item item, AbstractProjectileDispenseBehavior behavior) { BEHAVIORS.put(item, behavior); }

  public static void dispense(ServerLevel level, BlockPos pos, Direction facing, ItemStack stack) {
    // An item with no registered behavior fails here, unlike Minecraft, which just ejects it.
    BEHAVIORS.get(stack.m_41720_()).dispense(level, pos, facing, stack);
  }
}
