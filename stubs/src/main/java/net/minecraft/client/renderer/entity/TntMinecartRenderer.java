// Stand-in for Minecraft's TntMinecartRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;

public class TntMinecartRenderer {
  /**
   * light is ignored here; Minecraft passes it on to the block renderer.
   */
  public static void m_116157_(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, boolean white) {
    buffers.draw(state, pose.m_85850_().m_85861_(), white);
  }
}
