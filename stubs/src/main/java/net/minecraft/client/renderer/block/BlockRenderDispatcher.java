// Stand-in for Minecraft's BlockRenderDispatcher: a block's model is its state here.
package net.minecraft.client.renderer.block;

import java.util.Random;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.EmptyModelData;

public class BlockRenderDispatcher {
  private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();
  public BlockState m_110910_(BlockState state) { return state; }
  public ModelBlockRenderer m_110937_() { return modelRenderer; }

  public static class ModelBlockRenderer {
    /**
     * Records one draw at the current pose and always returns true, ignoring position, culling,
     * lighting and seed.
     */
    public boolean tesselateBlock(Level level, BlockState model, BlockState state, BlockPos pos, PoseStack pose, MultiBufferSource buffer,
                                  boolean checkSides, Random random, long seed, int overlay, EmptyModelData data) {
      buffer.draw(model, pose.m_85850_().m_85861_(), false);
      return true;
    }

    public void renderModel(PoseStack.Pose pose, MultiBufferSource buffer, BlockState state, BlockState model, float red,
                            float green, float blue, int light, int overlay, EmptyModelData data) {
      buffer.draw(model, pose.m_85861_(), false);
    }
  }
}
