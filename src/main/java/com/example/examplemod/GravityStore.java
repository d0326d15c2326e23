/*
 * Reads and writes the inversion tick count kept in the entity's GravityCapability, giving callers
 * one place to reach the stored count.
 */
package com.example.examplemod;

import net.minecraft.world.entity.LivingEntity;

/** Licznik ticków inwersji zapisany w capability istoty */
public final class GravityStore {

    private GravityStore() {}

    public static int getTicks(LivingEntity living) {
        return GravityCapability.get(living).getTicks();
    }

    public static void setTicks(LivingEntity living, int ticks) {
        GravityCapability.get(living).setTicks(ticks);
    }
}
