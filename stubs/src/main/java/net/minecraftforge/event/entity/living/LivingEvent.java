// Stand-in for Forge's LivingEvent, with the update and jump events.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
  public LivingEvent(LivingEntity entity) { super(entity); }
  public LivingEntity getEntityLiving() { return (LivingEntity) getEntity(); }

  /**
   * Forge marks this event cancelable; here it has no such mark.
   */
  public static class LivingUpdateEvent extends LivingEvent {
    public LivingUpdateEvent(LivingEntity entity) { super(entity); }
  }

  public static class LivingJumpEvent extends LivingEvent {
    public LivingJumpEvent(LivingEntity entity) { super(entity); }
  }
}
