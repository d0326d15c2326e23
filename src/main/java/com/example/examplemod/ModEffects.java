/*
 * Registers the anti-gravity mob effect and provides a getter for it, which the potions use when
 * they are built.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
        DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "antygravity");

    /**
     * The effect does nothing by itself; CommonEvents inverts whoever has it.
     */
    public static final Supplier<MobEffect> ANTYGRAWITACJA =
        EFFECTS.register("antygrawitacja", () -> new MobEffect(MobEffectCategory.NEUTRAL, 0x9B6BD6) {
        });

    public static MobEffect antygrawitacja() {
        // Valid only after registration. ModPotions calls it inside its own registration
        // suppliers, so the order holds.
        return ANTYGRAWITACJA.get();
    }
}
