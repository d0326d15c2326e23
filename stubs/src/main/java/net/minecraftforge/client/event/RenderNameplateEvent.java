// Stand-in for Forge's RenderNameplateEvent.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;

public class RenderNameplateEvent extends EntityEvent {
  /**
   * The content cannot be replaced here, unlike Forge, whose event has setContent.
   */
  private final Component content;
  private final PoseStack poseStack;
  private final MultiBufferSource buffers;
  private final int packedLight;

  public RenderNameplateEvent(Entity entity, Component content, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
    super(entity);
    this.content = content;
    this.poseStack = poseStack;
    this.buffers = buffers;
    this.packedLight = packedLight;
  }

  public Component getContent() { return content; }
  public PoseStack getPoseStack() { return poseStack; }
  public MultiBufferSource getMultiBufferSource() { return buffers; }
  public int getPackedLight() { return packedLight; }
}
