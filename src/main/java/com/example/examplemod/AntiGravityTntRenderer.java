/*
 * Draws the rising TNT with TntMinecartRenderer's block helper. The block swells over the last ten
 * fuse ticks while its top stays at AntiGravityTntEntity.HEIGHT, and it flashes by toggling the
 * helper's last argument every five ticks.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.TntMinecartRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class AntiGravityTntRenderer extends EntityRenderer<AntiGravityTntEntity> {

    private final BlockRenderDispatcher blocks;

    public AntiGravityTntRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.5F;
        this.blocks = Minecraft.m_91087_().m_91289_();
    }

    @Override
    public void m_7392_(AntiGravityTntEntity entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        poseStack.m_85836_();
        int fuse = entity.m_32100_();
        // Interpolates between ticks. Fuse 10 with partialTick 0.5 gives 10.5, which still means
        // scale 1.
        float fuseLeft = fuse - partialTick + 1.0F;
        float scale = AntiGravityTntEntity.swellScale(fuseLeft);
        // Move to the pivot, scale about it, then shift to the block corner. At scale 1 the pivot
        // is 0.48, giving a block from -0.02 to 0.98. At 1.3 the pivot is 0.33, giving -0.32 to
        // 0.98, so the top never moves.
        poseStack.m_85837_(0.0D, 0.5D - AntiGravityTntEntity.renderDrop(fuseLeft), 0.0D);
        poseStack.m_85841_(scale, scale, scale);
        poseStack.m_85837_(-0.5D, -0.5D, -0.5D);
        TntMinecartRenderer.m_116157_(ModBlocks.ANTYGRAVITY_TNT.get().m_49966_(),
                poseStack, buffers, packedLight, fuse / 5 % 2 == 0);
        poseStack.m_85849_();
        // Called after the pop so the base renderer gets the original pose.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffers, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(AntiGravityTntEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
