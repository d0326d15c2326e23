/*
 * Adjusts ladder-style movement for entities that GravityManager reports as inverted, using three
 * return-time injections into LivingEntity; when the entity is not inverted, each injection
 * returns without touching vanilla's result. handleOnClimbable keeps vanilla's horizontal result
 * but takes the vertical speed from the incoming motion, capped above.
 * handleRelativeFrictionAndCalculateMovement turns vanilla's fixed +0.2 climb speed into -0.2.
 * onClimbable can report true when vanilla said false, based on the block near the top of the
 * bounding box.
 */
package com.example.examplemod.client.mixin;

import com.example.examplemod.Compat;
import com.example.examplemod.GravityManager;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LadderClimbMixin {

    /**
     * Shadowed so this mixin can call the target's own m_5791_, used only to zero a player's
     * upward slide.
     */
    @Shadow protected abstract boolean m_5791_();

    @Inject(method = "handleOnClimbable", at = @At("RETURN"), cancellable = true)
    private void antygravity$invertedClimb(Vec3 motion, CallbackInfoReturnable<Vec3> cir) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (!GravityManager.isInverted(self)) return;
        if (!self.m_6147_()) return;
        Vec3 clamped = cir.getReturnValue();
        // The y value comes from the unclamped incoming motion, so only the 0.15 upper bound
        // applies: 0.3 becomes 0.15, while -0.5 passes through unchanged.
        double y = motion.f_82480_;
        y = Math.min(y, 0.15);
        // a player suppressing the slide holds still instead of sliding upward
        if (y > 0.0 && self instanceof Player && m_5791_()) y = 0.0;
        cir.setReturnValue(new Vec3(clamped.f_82479_, y, clamped.f_82481_));
    }

    // Climbing sets Y=0.2 in handleRelativeFrictionAndCalculateMovement.
    // Invert it so an inverted entity moves downward on the ladder.
    @Inject(method = "handleRelativeFrictionAndCalculateMovement", at = @At("RETURN"), cancellable = true)
    private void antygravity$invertedClimbBoost(Vec3 travelVector, float friction, CallbackInfoReturnable<Vec3> cir) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (!GravityManager.isInverted(self)) return;
        Vec3 v = cir.getReturnValue();
        // If vanilla set +0.2 for climbing, flip to -0.2 for inverted ladders
        if (v.f_82480_ == 0.2 && self.m_6147_()) {
            cir.setReturnValue(new Vec3(v.f_82479_, -0.2, v.f_82481_));
        }
    }

    @Inject(method = "onClimbable", at = @At("RETURN"), cancellable = true)
    private void antygravity$mirrorClimbCheck(CallbackInfoReturnable<Boolean> cir) {
        // A true result from vanilla is kept, so this can add climbable cases but never remove
        // them.
        if (cir.getReturnValueZ()) return;
        LivingEntity self = (LivingEntity) (Object) this;
        if (!GravityManager.isInverted(self) || self.m_5833_()) return;
        // check the block just below the top of the bounding box
        BlockPos topPos = Compat.blockPos(self.m_20185_(), self.m_142469_().f_82292_ - 0.1, self.m_20189_());
        BlockState state = Compat.level(self).m_8055_(topPos);
        if (state.m_204336_(BlockTags.f_13082_)) {
            cir.setReturnValue(true);
        }
    }
}
