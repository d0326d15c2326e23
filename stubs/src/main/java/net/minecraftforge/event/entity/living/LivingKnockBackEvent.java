// Stand-in for Forge's LivingKnockBackEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/**
 * Carries no strength or direction, unlike Forge's event.
 */
public class LivingKnockBackEvent extends LivingEvent {
  public LivingKnockBackEvent(LivingEntity entity) { super(entity); }
}
