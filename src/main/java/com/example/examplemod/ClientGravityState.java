/*
 * Keeps the client's set of entity ids that were synced as inverted, and ties that set to the
 * level object it was filled in. onSync stores each server update, hands it to ClientFlipAnimator
 * and refreshes the entity's size. tick clears the set whenever the client's level object changes.
 * The roll and control queries read the local player's state from here.
 */
package com.example.examplemod;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Client-only: the ids of the entities the server reported inverted. Ids belong to a level, so
 * they are forgotten when the level goes away or changes.
 */
public final class ClientGravityState {

    /**
     * An id in the set means inverted. An absent id, including one that was never synced, reads as
     * normal gravity.
     */
    private static final IntSet INVERTED = new IntOpenHashSet();
    private static ClientLevel syncedLevel;

    private ClientGravityState() {}

    public static boolean isInverted(int entityId) {
        return INVERTED.contains(entityId);
    }

    public static void onSync(int entityId, boolean inverted, boolean animate) {
        // Runs before the state is stored, so the first sync in a new level is not wiped out by
        // the next tick's level check.
        forgetIfLevelChanged();
        if (inverted) {
            INVERTED.add(entityId);
        } else {
            INVERTED.remove(entityId);
        }
        ClientFlipAnimator.onSync(entityId, inverted, animate);
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        Entity entity = level == null ? null : level.m_6815_(entityId);
        // The eye height follows the new state, as on the server.
        if (entity != null) entity.m_6210_();
    }

    /**
     * Must be called every client tick, so that a level change clears stale ids even when no sync
     * arrives.
     */
    public static void tick() {
        forgetIfLevelChanged();
    }

    private static void forgetIfLevelChanged() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level != syncedLevel) {
            INVERTED.clear();
            syncedLevel = level;
        }
    }

    /**
     * Scales the flip animation's progress to degrees: progress 0.5 gives 90 and progress 1 gives
     * 180. With no local player the roll is 0.
     */
    public static float getRollDegrees(float partialTick) {
        Player player = Minecraft.m_91087_().f_91074_;
        return player == null ? 0.0F : 180.0F * ClientFlipAnimator.progress(player, partialTick);
    }

    /**
     * Returns false while there is no local player. Otherwise it returns the local player's synced
     * inverted state.
     */
    public static boolean controlsInverted() {
        Player player = Minecraft.m_91087_().f_91074_;
        return player != null && GravityManager.isInverted(player);
    }
}
