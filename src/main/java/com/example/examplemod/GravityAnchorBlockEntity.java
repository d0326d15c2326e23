/*
 * Keeps a static, per-dimension set of the positions of loaded anchor block entities on the
 * server. Loading an anchor adds it and removing it takes it out. isProtected scans the set for
 * the caller's dimension by squared distance, and clearAll empties every dimension at once.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Remembers every loaded anchor on the server, per dimension, so that lifting can ask whether a
 * block is near one.
 */
public class GravityAnchorBlockEntity extends BlockEntity {

    /** Distance between block centres, in blocks, within which an anchor protects. */
    private static final int RANGE = 8;

    /**
     * Maps each dimension key to its anchor positions. Only server-side loads add entries.
     */
    private static final Map<ResourceKey<Level>, Set<BlockPos>> ANCHORS = new HashMap<>();

    public GravityAnchorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GRAVITY_ANCHOR.get(), pos, state);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        Level level = m_58904_();
        if (level != null && !level.f_46443_) {
            ANCHORS.computeIfAbsent(level.m_46472_(), k -> new HashSet<>()).add(m_58899_());
        }
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        Level level = m_58904_();
        if (level != null && !level.f_46443_ && ANCHORS.containsKey(level.m_46472_())) {
            ANCHORS.get(level.m_46472_()).remove(m_58899_());
        }
    }

    public static boolean isProtected(Level level, BlockPos pos) {
        // An unknown dimension yields the empty set, so the result is false.
        for (BlockPos anchor : ANCHORS.getOrDefault(level.m_46472_(), Set.of())) {
            int dx = anchor.m_123341_() - pos.m_123341_();
            int dy = anchor.m_123342_() - pos.m_123342_();
            int dz = anchor.m_123343_() - pos.m_123343_();
            // Compares squared integer distances, so no square root is needed. An anchor at
            // (0,0,0) protects (8,0,0), because 64 ≤ 64, but not (6,6,0), because 72 > 64.
            if (dx * dx + dy * dy + dz * dz <= RANGE * RANGE) return true;
        }
        return false;
    }

    public static void clearAll() {
        ANCHORS.clear();
    }
}
