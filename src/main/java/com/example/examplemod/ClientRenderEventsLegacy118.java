/*
 * Draws inverted living entities upside down on the client. The pre-render hook reads eased
 * progress from ClientFlipAnimator, pushes a rotation of up to 180 degrees about the entity's
 * mid-height plus small vertical offsets, mirrors the head angles, and records all of it in static
 * fields. The post-render hook uses those fields to undo the transform and restore the head. Past
 * the halfway point, the name-tag hook replaces the default tag with its own, cancelling the body
 * transform if it is still active. Pre and Post must pair per entity, because a single set of
 * static fields holds the state.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderNameplateEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "antygravity", value = Dist.CLIENT)
public class ClientRenderEventsLegacy118 {

    /**
     * The transform applied by the last Pre, kept so Post and the name tag can reverse exactly
     * what was pushed; it is valid only while transformApplied is true.
     */
    private static boolean transformApplied = false;
    private static float appliedAngle;
    private static float appliedYaw;
    private static float appliedPivot;
    private static boolean appliedCrouch;
    private static double appliedGlue;

    /**
     * The original head angles, held while headModified is true.
     */
    private static boolean headModified = false;
    private static float savedYHeadRot;
    private static float savedYHeadRotO;
    private static float savedXRot;
    private static float savedXRotO;

    @SubscribeEvent
    public static void onRenderLivingPre(RenderLivingEvent.Pre<?, ?> event) {
        LivingEntity entity = event.getEntity();
        float partialTick = event.getPartialTick();
        float progress = ClientFlipAnimator.progress(entity, partialTick);
        if (progress <= 0.0F) {
            return;
        }

        // Eased progress in 0..1 maps to 0..180 degrees, so 0.5 gives a side-on 90.
        float angle = progress * 180.0F;

        PoseStack pose = event.getPoseStack();

        float yaw = Mth.m_14179_(partialTick, entity.f_20884_, entity.f_20883_);
        // Pivoting at half height makes a full 180-degree flip put the feet where the head was, so
        // the body stays within its own height.
        float pivot = entity.m_20206_() / 2.0F;

        double glue = 0.0;
        if (progress > 0.5F) {
            // The gap between the current Y and the Y interpolated from f_19791_; it is offset
            // only when between 0.0001 and 0.35 and when the m_45756_ test on the box raised by
            // 0.1 fails.
            double glueError = entity.m_20186_() - Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_());
            if (Math.abs(glueError) > 0.0001 && Math.abs(glueError) < 0.35) {
                if (!Compat.level(entity).m_45756_(entity, entity.m_142469_().m_82386_(0.0, 0.1, 0.0))) {
                    glue = glueError;
                    pose.m_85837_(0.0, glue, 0.0);
                }
            }
        }

        // Crouching players in the second half of the flip are shifted by 0.25, which Post
        // reverses.
        boolean crouch = progress > 0.5F && entity instanceof Player player && player.m_6047_();
        if (crouch) {
            pose.m_85837_(0.0, 0.25, 0.0);
        }

        pose.m_85837_(0.0, pivot, 0.0);
        // Undoing the body yaw, rotating by angle and then reapplying the yaw performs the flip in
        // the body's own frame, whichever way it faces.
        pose.m_85845_(Vector3f.f_122225_.m_122240_(-yaw));
        pose.m_85845_(Vector3f.f_122227_.m_122240_(angle));
        pose.m_85845_(Vector3f.f_122225_.m_122240_(yaw));
        pose.m_85837_(0.0, -pivot, 0.0);

        // Recorded so Post applies the exact inverse, even if progress and position differ by
        // then.
        transformApplied = true;
        appliedAngle = angle;
        appliedYaw = yaw;
        appliedPivot = pivot;
        appliedCrouch = crouch;
        appliedGlue = glue;

        // Mirror head rotation around the body so it looks right upside down; restored in Post.
        if (progress > 0.5F) {
            savedYHeadRot = entity.f_20885_;
            savedYHeadRotO = entity.f_20886_;
            savedXRot = entity.m_146909_();
            savedXRotO = entity.f_19860_;

            // Head yaw is reflected across body yaw, so body 90 and head 100 give 80; pitch is
            // simply negated.
            entity.f_20885_ = 2.0F * entity.f_20883_ - entity.f_20885_;
            entity.f_20886_ = 2.0F * entity.f_20884_ - entity.f_20886_;

            entity.m_146926_(-savedXRot);
            entity.f_19860_ = -savedXRotO;

            headModified = true;
        }
    }

    @SubscribeEvent
    public static void onRenderLivingPost(RenderLivingEvent.Post<?, ?> event) {
        LivingEntity entity = event.getEntity();

        // The head is restored separately from the transform check, so the entity's own angles are
        // back before anything else reads them.
        if (headModified) {
            entity.f_20885_ = savedYHeadRot;
            entity.f_20886_ = savedYHeadRotO;
            entity.m_146926_(savedXRot);
            entity.f_19860_ = savedXRotO;
            headModified = false;
        }

        if (transformApplied) {
            PoseStack pose = event.getPoseStack();
            // The same sequence with the angle negated cancels the rotation; the crouch and glue
            // offsets are then removed, reversing Pre's order.
            pose.m_85837_(0.0, appliedPivot, 0.0);
            pose.m_85845_(Vector3f.f_122225_.m_122240_(-appliedYaw));
            pose.m_85845_(Vector3f.f_122227_.m_122240_(-appliedAngle));
            pose.m_85845_(Vector3f.f_122225_.m_122240_(appliedYaw));
            pose.m_85837_(0.0, -appliedPivot, 0.0);

            if (appliedCrouch) {
                pose.m_85837_(0.0, -0.25, 0.0);
            }
            if (appliedGlue != 0.0) {
                pose.m_85837_(0.0, -appliedGlue, 0.0);
            }

            transformApplied = false;
        }
    }

    @SubscribeEvent
    public static void onRenderNameTag(RenderNameplateEvent event) {
        if (event.getEntity() instanceof LivingEntity entity) {
            Minecraft mc = Minecraft.m_91087_();
            float progress = ClientFlipAnimator.progress(entity, mc.m_91296_());
            // Up to halfway the default tag is kept; past it, the default is denied and this
            // handler draws its own.
            if (progress <= 0.5F) {
                return;
            }

            event.setResult(Event.Result.DENY);
            // After the default is denied, some entities get no tag at all: the one matching
            // m_91288_, those beyond 4096 squared distance, and non-players that fail the name
            // checks below.
            if (entity == mc.m_91288_()) {
                return;
            }

            if (mc.m_91290_().m_114471_(entity) > 4096.0) {
                return;
            }

            // Non-player entities need a visible custom name.
            if (!(entity instanceof Player)) {
                if (!entity.m_8077_() || !entity.m_20151_()) {
                    return;
                }
            }

            Component name = event.getContent();
            boolean discrete = entity.m_20163_();

            PoseStack pose = event.getPoseStack();
            // The push comes after every early return, so the pop at the end always balances it.
            pose.m_85836_();

            // transformApplied is only true when this tag is drawn between Pre and Post; the body
            // rotation is then cancelled so the tag does not flip with the body.
            if (transformApplied) {
                pose.m_85837_(0.0, appliedPivot, 0.0);
                pose.m_85845_(Vector3f.f_122225_.m_122240_(-appliedYaw));
                pose.m_85845_(Vector3f.f_122227_.m_122240_(-appliedAngle));
                pose.m_85845_(Vector3f.f_122225_.m_122240_(appliedYaw));
                pose.m_85837_(0.0, -appliedPivot, 0.0);

                if (appliedCrouch) {
                    pose.m_85837_(0.0, -0.25, 0.0);
                }
                if (appliedGlue != 0.0) {
                    pose.m_85837_(0.0, -appliedGlue, 0.0);
                }
            }

            pose.m_85837_(0.0, -0.5, 0.0);
            pose.m_85845_(mc.m_91290_().m_114470_());

            pose.m_85841_(-0.0250F, -0.0250F, 0.0250F);

            Matrix4f matrix = pose.m_85850_().m_85861_();
            Font font = mc.f_91062_;
            // The text is centred by shifting it left by half its width.
            float x = -font.m_92852_(name) / 2.0f;

            // The alpha byte comes from the m_92141_ value: 0.25 would give 63, which is then
            // shifted into the top 8 bits with no colour.
            int bg = (int) (mc.f_91066_.m_92141_(0.25f) * 255.0f) << 24;
            int light = event.getPackedLight();

            // The first pass is see-through unless discrete. The second, normal pass is skipped
            // when discrete and draws no second backdrop.
            font.m_92841_(name, x, 0.0f, 553648127, false, matrix, event.getMultiBufferSource(), !discrete, bg, light);
            if (!discrete) {
                font.m_92841_(name, x, 0.0f, -1, false, matrix, event.getMultiBufferSource(), false, 0, light);
            }

            pose.m_85849_();
        }
    }
}
