// Stand-in for Forge's RenderLivingEvent, posted before and after a living entity is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, M has no bound, there is no renderer, buffer source or light, and Pre is not
 * cancelable.
 */
public class RenderLivingEvent<T extends LivingEntity, M> extends Event {
  private final T entity;
  private final float partialTick;
  private final PoseStack poseStack;

  public RenderLivingEvent(T entity, float partialTick, PoseStack poseStack) {
    this.entity = entity;
    this.partialTick = partialTick;
    this.poseStack = poseStack;
  }

  public T getEntity() { return entity; }
  public float getPartialTick() { return partialTick; }
  public PoseStack getPoseStack() { return poseStack; }

  public static class Pre<T extends LivingEntity, M> extends RenderLivingEvent<T, M> {
    public Pre(T entity, float partialTick, PoseStack poseStack) { super(entity, partialTick, poseStack); }
  }

  public static class Post<T extends LivingEntity, M> extends RenderLivingEvent<T, M> {
    public Post(T entity, float partialTick, PoseStack poseStack) { super(entity, partialTick, poseStack); }
  }
}
