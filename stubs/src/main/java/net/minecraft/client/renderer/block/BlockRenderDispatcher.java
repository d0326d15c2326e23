// Stand-in for Minecraft's BlockRenderDispatcher: a block's model is its state here.
package net.minecraft.client.renderer.block;

import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();
    public BlockState m_110910_(BlockState state) { return state; }
    public ModelBlockRenderer m_110937_() { return modelRenderer; }
}
