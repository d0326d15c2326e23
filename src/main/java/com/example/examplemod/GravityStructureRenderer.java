/*
 * Renders the core's block model each frame from the block entity's animation fields. Open
 * progress and shell spin are blended between their previous and current tick values by the
 * partial tick, while pulse is used as is. The pose is pushed, moved to the block centre, raised,
 * turned, scaled, moved back and popped, so the transforms affect only this model.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.EmptyModelData;

/**
 * Draws the core block's own model about the block's centre: turned by the shell spin, raised as
 * the core opens and swollen by the pulse.
 */
public class GravityStructureRenderer implements BlockEntityRenderer<GravityStructureBlockEntity> {

    public GravityStructureRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(GravityStructureBlockEntity core, float partialTick, PoseStack pose,
                        MultiBufferSource buffers, int light, int overlay) {
        float open = Mth.m_14179_(partialTick, core.openProgressO, core.openProgress);
        float spin = Mth.m_14179_(partialTick, core.shellSpinO, core.shellSpin);
        // A pulse of 1 enlarges the model by a tenth, to a scale of 1.1.
        float scale = 1.0F + 0.1F * core.pulse;
        BlockState state = core.m_58900_();
        BlockRenderDispatcher blocks = Minecraft.m_91087_().m_91289_();

        pose.m_85836_();
        // When fully open, the model is lifted by a quarter of a block.
        pose.m_85837_(0.5D, 0.5D + 0.25D * open, 0.5D);
        pose.m_85845_(Vector3f.f_122225_.m_122240_(spin));
        pose.m_85841_(scale, scale, scale);
        // Moving back by half a block after turning and scaling makes both act about the block's
        // centre instead of its corner.
        pose.m_85837_(-0.5D, -0.5D, -0.5D);
        blocks.m_110937_().renderModel(pose.m_85850_(), buffers.m_6299_(ItemBlockRenderTypes.m_109293_(state)),
                state, blocks.m_110910_(state), 1.0F, 1.0F, 1.0F, light, overlay, EmptyModelData.INSTANCE);
        pose.m_85849_();
    }
}
