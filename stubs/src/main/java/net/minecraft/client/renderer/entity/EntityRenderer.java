// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderNameplateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderer<T extends Entity> {
  protected float f_114477_;
  protected EntityRenderer(EntityRendererProvider.Context context) { }

  public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
    RenderNameplateEvent event = new RenderNameplateEvent(entity, entity.getDisplayName(), pose, buffers, light);
    MinecraftForge.EVENT_BUS.post(event);
    boolean shown = entity.m_20151_() && entity.m_8077_();
    if (event.getResult() != Event.Result.DENY && (event.getResult() == Event.Result.ALLOW || shown)) {
      // Draws at the unchanged pose, without Minecraft's lift above the entity, camera facing or
      // distance limit.
      Minecraft.m_91087_().f_91062_.m_92841_(event.getContent(), 0, 0, -1, false, pose.m_85850_().m_85861_(),
          buffers, false, 0, light);
    }
  }

  public abstract ResourceLocation m_5478_(T entity);
}
