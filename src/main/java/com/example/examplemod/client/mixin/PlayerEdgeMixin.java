/*
 * Replaces the sneaking edge back-off for inverted players, probing above the player instead of
 * below. After the guards pass, the requested x and z are shrunk toward zero in 0.05 steps while
 * the box shifted by them and raised 0.6 still satisfies m_45756_. Setting the return value at
 * HEAD cancels the vanilla method. When any guard fails, vanilla runs unchanged.
 */
package com.example.examplemod.client.mixin;

import com.example.examplemod.Compat;
import com.example.examplemod.GravityManager;

import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Inverted-gravity sneak edge protection: like vanilla, but probed in the +Y direction. */
@Mixin(Player.class)
public abstract class PlayerEdgeMixin {

    @Inject(method = "maybeBackOffFromEdge", at = @At("HEAD"), cancellable = true)
    private void antygravity$invertedEdgeProtection(Vec3 vec, MoverType mover, CallbackInfoReturnable<Vec3> cir) {
        Player self = (Player) (Object) this;
        if (!GravityManager.isInverted(self)) return;
        if (self.m_150110_().f_35935_) return;            // flying
        if (mover != MoverType.SELF && mover != MoverType.PLAYER) return;
        if (!self.m_6144_()) return;                      // crouch only
        // When m_45756_ is true for the box raised 0.1, the method returns early and vanilla
        // handles the move.
        if (Compat.level(self).m_45756_(self, self.m_142469_().m_82386_(0.0, 0.1, 0.0))) return;

        double x = vec.f_82479_;
        double z = vec.f_82481_;
        double step = 0.6; // probe height above the soles
        while (x != 0.0 && Compat.level(self).m_45756_(self, self.m_142469_().m_82386_(x, step, 0.0))) x = antygravity$shrink(x);
        while (z != 0.0 && Compat.level(self).m_45756_(self, self.m_142469_().m_82386_(0.0, step, z))) z = antygravity$shrink(z);
        while (x != 0.0 && z != 0.0 && Compat.level(self).m_45756_(self, self.m_142469_().m_82386_(x, step, z))) {
            x = antygravity$shrink(x); z = antygravity$shrink(z);
        }
        // Only x and z are adjusted; the vertical component is passed through.
        cir.setReturnValue(new Vec3(x, vec.f_82480_, z));
    }

    private static double antygravity$shrink(double value) {
        // Moves toward zero and snaps to exactly 0.0 near it, so each loop ends: 0.12 becomes
        // 0.07, then 0.02, then 0.0.
        if (value < 0.05 && value >= -0.05) return 0.0;
        return value > 0.0 ? value - 0.05 : value + 0.05;
    }
}
