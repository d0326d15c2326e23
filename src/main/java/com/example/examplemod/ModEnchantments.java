/*
 * Registers the grav strike enchantment for main-hand weapons and reads its level from an item
 * stack for the knockback handler.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
        DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "antygravity");

    /**
     * Levels I to III; CommonEvents.onKnockBack turns the level into the launch speed.
     */
    public static final Supplier<Enchantment> GRAV_STRIKE =
        ENCHANTMENTS.register("grav_strike", () -> new Enchantment(Enchantment.Rarity.RARE,
            EnchantmentCategory.WEAPON, new EquipmentSlot[] {EquipmentSlot.MAINHAND}) {
            @Override
            public int m_6586_() {
                // Caps the enchantment at level 3.
                return 3;
            }
        });

    /**
     * The level argument has no use in 1.18: enchantment levels do not depend on the world.
     */
    public static int gravStrikeLevel(ItemStack stack, Level level) {
        // Returns 0 for a stack without the enchantment, so callers get a plain number to test
        // instead of a missing value.
        return EnchantmentHelper.m_44843_(GRAV_STRIKE.get(), stack);
    }
}
