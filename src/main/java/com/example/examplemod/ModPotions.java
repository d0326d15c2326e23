/*
 * Registers three potions: an effectless base, and two anti-gravity potions that differ only in
 * duration.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModPotions {
    public static final DeferredRegister<Potion> POTIONS =
        DeferredRegister.create(ForgeRegistries.POTIONS, "antygravity");

    /**
     * The brewing base for anti-gravity; it has no effect of its own.
     */
    public static final Supplier<Potion> CHORUSOWA =
        POTIONS.register("chorusowa", () -> new Potion());

    public static final Supplier<Potion> ANTYGRAWITACJA =
        POTIONS.register("antygrawitacja", () -> new Potion(
            new MobEffectInstance(ModEffects.antygrawitacja(), 600)));

    /**
     * Named like the short potion, so both share one translation, as vanilla's long potions do.
     */
    public static final Supplier<Potion> DLUGA_ANTYGRAWITACJA =
        POTIONS.register("dluga_antygrawitacja", () -> new Potion("antygrawitacja",
            new MobEffectInstance(ModEffects.antygrawitacja(), 3600)));
}
