/*
 * Mod entry point. The constructor attaches every deferred register to the mod event bus and adds
 * a common setup listener. That listener queues network registration, a three-step brewing chain
 * and a dispenser behaviour for the anti-gravity arrow item.
 */
package com.example.examplemod;

import net.minecraft.core.Position;
import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Antygravity.MODID)
public class Antygravity {

    public static final String MODID = "antygravity";

    public Antygravity() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // All registers must be attached here, during construction, for their entries to be
        // registered.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModEffects.EFFECTS.register(modEventBus);
        ModPotions.POTIONS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModEnchantments.ENCHANTMENTS.register(modEventBus);
        ModMenus.MENUS.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the block later on the main thread, so these registrations are not made
        // from a parallel setup thread.
        event.enqueueWork(() -> {
            Network.register();
            // Chain: Potions.f_43602_ with Items.f_42730_ gives CHORUSOWA, which with
            // Items.f_42748_ gives ANTYGRAWITACJA, which with Items.f_42451_ gives
            // DLUGA_ANTYGRAWITACJA.
            BrewingRecipeRegistry.addRecipe(new PotionMixRecipe(
                    Potions.f_43602_, Items.f_42730_, ModPotions.CHORUSOWA.get()));
            BrewingRecipeRegistry.addRecipe(new PotionMixRecipe(
                    ModPotions.CHORUSOWA.get(), Items.f_42748_, ModPotions.ANTYGRAWITACJA.get()));
            BrewingRecipeRegistry.addRecipe(new PotionMixRecipe(
                    ModPotions.ANTYGRAWITACJA.get(), Items.f_42451_, ModPotions.DLUGA_ANTYGRAWITACJA.get()));
            // A dispensed STRZALA_ANTYGRAWITACYJNA becomes a plain Arrow at the dispense position.
            // It carries the antygrawitacja effect for 40 ticks and can be picked up, and
            // copyUpgrade carries data from the stack over to the arrow.
            DispenserBlock.m_52672_(ModItems.STRZALA_ANTYGRAWITACYJNA.get(), new AbstractProjectileDispenseBehavior() {
                @Override
                protected Projectile m_6895_(Level level, Position pos, ItemStack stack) {
                    var arrow = new Arrow(level, pos.m_7096_(), pos.m_7098_(), pos.m_7094_());
                    arrow.m_36870_(new MobEffectInstance(ModEffects.antygrawitacja(), 40));
                    arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
                    StrzalaAntygrawitacyjnaItem.copyUpgrade(stack, arrow);
                    return arrow;
                }
            });
        });
    }
}
