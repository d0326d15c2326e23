package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HalfTransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Trampoline block: bounces entities that land on it away from the block.
 * Sneaking entities land normally and take normal fall damage; everyone
 * else bounces and takes no fall damage.
 */
public class PressureTrampolineBlock extends net.minecraft.world.level.block.HalfTransparentBlock {

    private static final double BOUNCE = 1.6;
    private static final double MAX_BOUNCE_SPEED = 0.53;
    private static final double GRAVITY = 0.08;
    private static final double MIN_IMPACT = 0.6;         // smaller impacts don't trigger the bounce

    public PressureTrampolineBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        // Only sneaking entities get the vanilla landing with fall damage.
        if (entity.m_20162_()) super.m_142072_(level, state, pos, entity, fallDistance);
        // Otherwise do nothing — the fall is absorbed.
    }

    /** Bounce for an inverted-gravity living entity hitting a trampoline just
     *  above its head: pushes it back down, sized to the impact and capped.
     *  Returns true if it fired. */
    public static boolean tryBounceInverted(LivingEntity living, double fallDistance) {
        if (fallDistance < MIN_IMPACT || living.m_20162_()) return false;
        Level level = Compat.level(living);
        // Checks the block 0.2 above living.m_142469_().f_82292_.
        BlockPos above = Compat.blockPos(living.m_20185_(), living.m_142469_().f_82292_ + 0.2, living.m_20189_());
        if (!(level.m_8055_(above).m_60734_() instanceof PressureTrampolineBlock)) return false;
        // Speed gained falling fallDistance under GRAVITY. Example: fall 0.6 gives 0.31, then ×1.6
        // = 0.50. Any fall above about 0.69 hits the 0.53 cap.
        double impact = Math.sqrt(2 * GRAVITY * fallDistance);
        double up = Math.min(impact * BOUNCE, MAX_BOUNCE_SPEED);
        net.minecraft.world.phys.Vec3 v = living.m_20184_();
        // The sign is negative because the bounce pushes an inverted entity back down.
        living.m_20334_(v.f_82479_, -up, v.f_82481_);
        // Force the new velocity to be sent to the client.
        living.f_19864_ = true;
        Compat.resetFall(living);
        return true;
    }

    @Override
    public void m_5548_(BlockGetter level, Entity entity) {
        // Non-sneaking entities bounce instead of getting the vanilla landing.
        bounce(entity, () -> super.m_5548_(level, entity));
    }

    private static void bounce(Entity entity, Runnable vanillaLanding) {
        // Sneaking entities get a clean landing (no bounce).
        if (entity.m_20162_()) {
            vanillaLanding.run();
            return;
        }

        net.minecraft.world.phys.Vec3 v = entity.m_20184_();
        // With zero vertical speed there is nothing to reflect. The vanilla landing is skipped
        // too, so the velocity stays as it is.
        if (v.f_82480_ == 0.0) return;

        double restitution = (entity instanceof LivingEntity) ? 1.0 : 0.8;
        // Example: a living entity at -0.5 gives 0.8, capped to 0.53. A non-living entity at -0.3
        // gives 0.3·0.8·1.6 = 0.384.
        double out = Math.min(Math.abs(v.f_82480_) * restitution * BOUNCE, MAX_BOUNCE_SPEED);
        // Launch away from the block: up when falling, down when jumping upward.
        entity.m_20334_(v.f_82479_, v.f_82480_ < 0 ? out : -out, v.f_82481_);
    }
}
