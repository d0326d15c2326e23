// Stand-in for Minecraft's MultiBufferSource: records what is drawn into it, with the pose.
package net.minecraft.client.renderer;

import java.util.*;
import com.mojang.math.Matrix4f;
import net.minecraft.world.level.block.state.BlockState;

public class MultiBufferSource {
  public record Draw(BlockState state, Matrix4f pose, boolean white) { }
  public final List<Draw> draws = new ArrayList<>();
  /**
   * Returns itself rather than a vertex consumer.
   */
  public MultiBufferSource m_6299_(RenderType type) { return this; }
  public void draw(BlockState state, Matrix4f pose, boolean white) { draws.add(new Draw(state, pose.copy(), white)); }
}
