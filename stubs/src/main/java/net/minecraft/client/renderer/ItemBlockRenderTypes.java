// Stand-in for Minecraft's ItemBlockRenderTypes: every block is solid here.
package net.minecraft.client.renderer;

import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockRenderTypes {
  public static RenderType m_109293_(BlockState state) { return RenderType.SOLID; }
}
