/*
 * Tracks, per entity id, how far the upside-down flip has progressed, for rendering. Entries are
 * added when progress() first sees an inverted entity or onSync reports one. tick() advances each
 * entry once per client tick toward 1 or back toward 0, and removes it once it is fully back at 0.
 * Renderers read an eased value between the previous and current tick.
 */
package com.example.examplemod;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public final class ClientFlipAnimator {

    private static final float TRANSITION_TICKS = 10.0F;
    /**
     * Each value is {previous, current} progress in 0..1; tick copies current into previous before
     * stepping, so progress() can interpolate within the tick.
     */
    private static final Int2ObjectMap<float[]> PROGRESS = new Int2ObjectOpenHashMap<>();

    private ClientFlipAnimator() {
    }

    public static void tick() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            PROGRESS.clear();
            return;
        }
        ObjectIterator<Int2ObjectMap.Entry<float[]>> it = PROGRESS.int2ObjectEntrySet().iterator();
        while (it.hasNext()) {
            Int2ObjectMap.Entry<float[]> entry = it.next();
            float[] p = entry.getValue();
            p[0] = p[1];
            Entity entity = level.m_6815_(entry.getIntKey());
            // The target is 1 only while the entity is found, is living, passes m_6084_ and is
            // inverted; otherwise the flip unwinds at 1/TRANSITION_TICKS per tick.
            boolean target = entity instanceof LivingEntity living
                    && (living.m_6084_() && GravityManager.isInverted(living));
            p[1] = Mth.m_14121_(p[1], target ? 1.0F : 0.0F, 1.0F / TRANSITION_TICKS);
            // Entries are dropped only after fully unwinding, so the reverse animation plays out.
            if (p[1] <= 0.0F && !target) {
                it.remove();
            }
        }
    }

    public static float progress(LivingEntity entity, float partialTick) {
        float[] p = PROGRESS.get(entity.m_142049_());
        if (p == null) {
            // The first sight of an inverted entity starts an entry at 0, and this call still
            // returns 0.
            if (GravityManager.isInverted(entity)) {
                PROGRESS.put(entity.m_142049_(), new float[] { 0.0F, 0.0F });
            }
            return 0.0F;
        }
        // Interpolates by partialTick between the last and current tick; after easing, raw 0.25
        // becomes 0.15625 and 0.5 stays 0.5.
        float raw = Mth.m_14179_(partialTick, p[0], p[1]);
        // Smoothstep easing.
        return raw * raw * (3.0F - 2.0F * raw);
    }

    public static void onSync(int entityId, boolean inverted, boolean animate) {
        if (inverted) {
            if (!PROGRESS.containsKey(entityId)) {
                // Without animation the entry starts fully flipped; existing entries, and calls
                // with inverted false, are left to tick().
                float start = animate ? 0.0F : 1.0F;
                PROGRESS.put(entityId, new float[] { start, start });
            }
        }
    }
}
