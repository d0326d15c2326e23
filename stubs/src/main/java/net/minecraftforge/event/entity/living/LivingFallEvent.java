// Stand-in for Forge's LivingFallEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/**
 * Carries no fall distance or damage multiplier, unlike Forge's event.
 */
public class LivingFallEvent extends LivingEvent {
  public LivingFallEvent(LivingEntity entity) { super(entity); }
}
