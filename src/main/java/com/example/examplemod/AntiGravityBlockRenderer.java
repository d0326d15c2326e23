/*
 * Draws an AntiGravityBlockEntity on the client as its carried block through the game's block
 * render dispatcher. Only states whose m_60799_ is RenderShape.MODEL are drawn. Drawing is also
 * skipped while the world already holds the very same state at the entity's block position, so a
 * block just placed by landing or sticking is not drawn twice. After the block, the base renderer
 * runs as usual.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.EmptyModelData;

public class AntiGravityBlockRenderer extends EntityRenderer<AntiGravityBlockEntity> {

    /**
     * Fetched once from the client instance in the constructor and reused every frame.
     */
    private final BlockRenderDispatcher dispatcher;

    public AntiGravityBlockRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.5F;
        this.dispatcher = Minecraft.m_91087_().m_91289_();
    }

    @Override
    public void m_7392_(AntiGravityBlockEntity entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        BlockState state = entity.getBlockState();
        if (state.m_60799_() != RenderShape.MODEL) return;

        Level level = Compat.level(entity);
        // Block states are shared instances, so the reference comparison matches exactly the same
        // state.
        if (state == level.m_8055_(entity.m_142538_())) return;

        poseStack.m_85836_();
        // The model is drawn from a block corner, so the -0.5 shift on x and z centers it on the
        // entity. The y of renderPos comes from the bounding box field f_82292_.
        BlockPos renderPos = Compat.blockPos(entity.m_20185_(), entity.m_142469_().f_82292_, entity.m_20189_());
        poseStack.m_85837_(-0.5D, 0.0D, -0.5D);
        // The random seed comes from m_60726_ of the synced start position, so it depends on where
        // the block started, not where it is now.
        this.dispatcher.m_110937_().tesselateBlock(level,
                this.dispatcher.m_110910_(state),
                state, renderPos, poseStack,
                buffers.m_6299_(ItemBlockRenderTypes.m_109293_(state)),
                false, new Random(), state.m_60726_(entity.getStartPos()),
                OverlayTexture.f_118083_, EmptyModelData.INSTANCE);
        // The pose is popped before the base call so that call sees the untouched matrix.
        poseStack.m_85849_();

        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffers, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(AntiGravityBlockEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
