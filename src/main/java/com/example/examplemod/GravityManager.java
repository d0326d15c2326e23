/*
 * Holds the gravity rules for living entities. On the server, inversion lasts while GravityStore's
 * tick count is positive. Start and stop change that count, resize the entity and tell tracking
 * clients through Network, whose handler feeds ClientGravityState. While an entity is inverted,
 * callers add an upward pull each tick and report ceiling contact to trackInvertedFall, which
 * turns the height risen into fall damage. The static bypass flag lets that one damage call past
 * the cancellation of inverted entities' falls.
 */
package com.example.examplemod;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Gravity inversion of living entities. The server keeps it as a tick count in GravityStore; the
 * client only knows what the server synced into ClientGravityState.
 */
public final class GravityManager {

    /**
     * Added upward each tick: after the host's 0.08 downward pull this leaves 0.08 upward, so an
     * inverted entity falls up as a normal one falls down.
     */
    private static final double INVERTED_PULL = 0.16;
    /** Upward falls up to this height do no damage, as normal falls. */
    private static final double SAFE_FALL = 3.0;

    /** wysokość, z której istota zaczęła odwrócony upadek (w górę) */
    private static final Map<LivingEntity, Double> INVERTED_FALL = new WeakHashMap<>();

    /**
     * Set only for the duration of the damage call in trackInvertedFall. The finally block resets
     * it even if that call throws.
     */
    private static boolean fallCancelBypassed = false;

    private GravityManager() {}

    public static boolean isInverted(LivingEntity living) {
        if (Compat.level(living).f_46443_) {
            return ClientGravityState.isInverted(living.m_142049_());
        }
        return GravityStore.getTicks(living) > 0;
    }

    public static void startInversion(LivingEntity living, int ticks) {
        startInversion(living, ticks, true);
    }

    /**
     * Stores the count. Only an entity that was not inverted yet changes size and is synced; a
     * running inversion just gets its count refreshed.
     */
    public static void startInversion(LivingEntity living, int ticks, boolean animate) {
        // Read before the count is stored. Afterwards, any positive ticks would make the entity
        // already look inverted.
        boolean wasInverted = isInverted(living);
        GravityStore.setTicks(living, ticks);
        if (!wasInverted) {
            // Runs after setTicks, so the size is computed from the new state.
            living.m_6210_();
            Network.sendToTracking(living, true, animate);
        }
    }

    public static void stopInversion(LivingEntity living) {
        // Unlike start, stop always resizes and syncs, even for an entity that was not inverted.
        GravityStore.setTicks(living, 0);
        living.m_6210_();
        Network.sendToTracking(living, false, false);
        // Dropping the start height keeps an old upward fall from counting in a later inversion.
        resetInvertedFall(living);
    }

    public static void applyInvertedGravity(LivingEntity living) {
        if (living.m_20068_()) return;
        // Adds to the current velocity instead of replacing it, so horizontal motion and earlier
        // vertical speed carry over.
        living.m_20256_(living.m_20184_().m_82520_(0.0, INVERTED_PULL, 0.0));
    }

    public static boolean hasGravityImmunity(LivingEntity living) {
        return ModItems.isWearingHeavyBoots(living);
    }

    public static boolean inZone(LivingEntity living, GravityStructureEffect effect) {
        return GravityStructureManager.anyInRange(Compat.level(living),
                living.m_20185_(), living.m_20186_(), living.m_20189_(), effect);
    }

    /**
     * The upward counterpart of the host's fall distance: the height risen since the upward fall
     * began. On reaching the ceiling a fall of more than 3 blocks hurts as a normal fall of that
     * height would, and the count starts again.
     */
    public static void trackInvertedFall(LivingEntity living, boolean touchingCeiling) {
        if (!touchingCeiling) {
            // Only upward motion starts tracking, and putIfAbsent keeps the first start height.
            // Rising from y 64 to a ceiling at 70 measures 6.
            if (living.m_20184_().f_82480_ > 0.0) INVERTED_FALL.putIfAbsent(living, living.m_20186_());
            return;
        }
        double distance = invertedFallDistance(living);
        resetInvertedFall(living);
        // In that example 6 exceeds 3, so damage follows as for a 6-block fall. A rise of exactly
        // 3 does nothing.
        if (distance > SAFE_FALL) {
            // CommonEvents.onFall would cancel the damage of an inverted entity; let this one through.
            fallCancelBypassed = true;
            try {
                living.m_142535_((float) distance, 1.0F, DamageSource.f_19315_);
            } finally {
                fallCancelBypassed = false;
            }
        }
    }

    public static double invertedFallDistance(LivingEntity living) {
        // With no recorded start, the default is the current height, so the distance is 0.
        return living.m_20186_() - INVERTED_FALL.getOrDefault(living, living.m_20186_());
    }

    public static void resetInvertedFall(LivingEntity living) {
        INVERTED_FALL.remove(living);
    }

    public static boolean isFallCancelBypassed() {
        return fallCancelBypassed;
    }
}
