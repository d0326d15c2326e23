// Stand-in for Forge's EntityEvent and its Size event.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
  private final Entity entity;
  public EntityEvent(Entity entity) { this.entity = entity; }
  public Entity getEntity() { return entity; }

  public static class Size extends EntityEvent {
    /**
     * The new size cannot be changed here, unlike Forge's setNewSize.
     */
    private final EntityDimensions newSize;
    private float newEyeHeight;

    public Size(Entity entity, EntityDimensions newSize, float newEyeHeight) {
      super(entity);
      this.newSize = newSize;
      this.newEyeHeight = newEyeHeight;
    }

    public EntityDimensions getNewSize() { return newSize; }
    public float getNewEyeHeight() { return newEyeHeight; }
    public void setNewEyeHeight(float newEyeHeight) { this.newEyeHeight = newEyeHeight; }
  }
}
