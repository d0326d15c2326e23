/*
 * Holds a static map from dimension to core position to zone. register fills it, and unregister or
 * clearAll empties it. anyInRange checks whether a point lies within reach of any zone with the
 * requested effect in that level, measuring from each core's block centre.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * The zones of valid gravity structures, per dimension: core position to effect and tier. A zone
 * reaches 8 blocks per tier around the core's centre.
 */
public final class GravityStructureManager {

    private static final double RANGE_PER_TIER = 8.0;

    private record Zone(GravityStructureEffect effect, int tier) {
    }

    private static final Map<ResourceKey<Level>, Map<BlockPos, Zone>> ZONES = new HashMap<>();

    private GravityStructureManager() {}

    public static void register(Level level, BlockPos core, GravityStructureEffect effect, int tier) {
        // put replaces the zone of a core that is already registered, so a changed effect or tier
        // updates in place. The key is the position's immutable form.
        ZONES.computeIfAbsent(level.m_46472_(), k -> new HashMap<>()).put(core.m_7949_(), new Zone(effect, tier));
    }

    public static void unregister(Level level, BlockPos core) {
        Map<BlockPos, Zone> zones = ZONES.get(level.m_46472_());
        if (zones != null) zones.remove(core);
    }

    public static boolean anyInRange(Level level, double x, double y, double z, GravityStructureEffect effect) {
        for (Map.Entry<BlockPos, Zone> entry : ZONES.getOrDefault(level.m_46472_(), Map.of()).entrySet()) {
            Zone zone = entry.getValue();
            if (zone.effect() != effect) continue;
            BlockPos core = entry.getKey();
            double dx = core.m_123341_() + 0.5 - x;
            double dy = core.m_123342_() + 0.5 - y;
            double dz = core.m_123343_() + 0.5 - z;
            double range = RANGE_PER_TIER * zone.tier();
            // Reach is 8 × tier. A tier 2 zone covers a point 10 blocks from the core's centre
            // (100 ≤ 256) but not one 17 blocks away (289 > 256).
            if (dx * dx + dy * dy + dz * dz <= range * range) return true;
        }
        return false;
    }

    public static void clearAll() {
        ZONES.clear();
    }
}
