package com.example.examplemod.client.mixin;

import com.example.examplemod.Compat;
import com.example.examplemod.GravityManager;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class InvertedStepMixin {

    /** Candidate step heights, tried from highest to lowest. */
    private static final double[] ANTYGRAVITY$STEP_CANDIDATES = {
            0.6, 0.5625, 0.5, 0.4375, 0.375, 0.3125, 0.25, 0.1875, 0.125, 0.0625
    };

    /**
     * Mirror of the vanilla step-up in {@link Entity#collide}: for an inverted living entity that is
     * blocked horizontally, step <em>down</em> instead, accepting a candidate only when it travels
     * strictly farther horizontally than the collided result (higher candidates preferred on ties).
     */
    @Inject(method = "collide", at = @At("RETURN"), cancellable = true)
    private void antygravity$mirrorStepUp(Vec3 wanted, CallbackInfoReturnable<Vec3> cir) {
        Entity self = (Entity) (Object) this;
        if (!(self instanceof LivingEntity living) || !GravityManager.isInverted(living)) return;
        // Only entities standing on their surface may step.
        if (!Compat.onGround(living)) return;

        Vec3 collided = cir.getReturnValue();
        // Exact comparison, so any clipping by collide on either axis counts as blocked; a move
        // clipped on neither axis needs no step.
        boolean blockedX = wanted.f_82479_ != collided.f_82479_;
        boolean blockedZ = wanted.f_82481_ != collided.f_82481_;
        if (!blockedX && !blockedZ) return;

        AABB bb = self.m_142469_();
        Level level = Compat.level(self);
        List<VoxelShape> entityShapes =
                level.m_183134_(self, bb.m_82363_(wanted.f_82479_, -0.6, wanted.f_82481_));

        // best starts as the very object collide returned, so the identity check at the end only
        // replaces the result when some candidate gained ground.
        Vec3 best = collided;
        double bestProgress = collided.m_165925_();
        for (double h : ANTYGRAVITY$STEP_CANDIDATES) {
            Vec3 downForward = Entity.m_198894_(self, new Vec3(wanted.f_82479_, -h, wanted.f_82481_), bb, level, entityShapes);
            // From the shifted box, move back up by the step height to the surface.
            Vec3 back = Entity.m_198894_(self, new Vec3(0.0, h, 0.0), bb.m_82383_(downForward), level, entityShapes);
            // The net move is the drop plus the climb back, e.g. down 0.5 and back 0.5 leaves Y
            // unchanged while covering more horizontal distance.
            Vec3 candidate = downForward.m_82549_(back);
            double progress = candidate.m_165925_();
            // Strict comparison, so on a tie the earlier and therefore higher candidate is kept.
            if (progress > bestProgress) {
                bestProgress = progress;
                best = candidate;
            }
        }
        if (best != collided) cir.setReturnValue(best);
    }
}
