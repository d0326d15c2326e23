/*
 * Registers the mod's items: gravitium, the anti-gravity arrow, iron heavy boots, and one block
 * item per ModBlocks entry. The static block runs when the class loads, after the three fields
 * above it. isWearingHeavyBoots is the check that GravityManager uses for gravity immunity.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "antygravity");

    public static final Supplier<Item> GRAVITIUM =
        ITEMS.register("gravitium", () -> new Item(new Item.Properties()));

    public static final Supplier<Item> STRZALA_ANTYGRAWITACYJNA =
        ITEMS.register("strzala_antygrawitacyjna", () -> new StrzalaAntygrawitacyjnaItem(new Item.Properties()));

    public static final Supplier<Item> HEAVY_BOOTS =
        ITEMS.register("heavy_boots", () -> new ArmorItem(ArmorMaterials.IRON, EquipmentSlot.FEET, new Item.Properties()));

    static {
        // Every block gets an item under the block's own name.
        blockItem("gravity_anchor", ModBlocks.GRAVITY_ANCHOR);
        blockItem("gravity_observer", ModBlocks.GRAVITY_OBSERVER);
        blockItem("gravity_anchor_core", ModBlocks.GRAVITY_ANCHOR_CORE);
        blockItem("gravitium_block", ModBlocks.GRAVITIUM_BLOCK);
        blockItem("gravitium_slab", ModBlocks.GRAVITIUM_SLAB);
        blockItem("gravity_console", ModBlocks.GRAVITY_CONSOLE);
        blockItem("antygravity_tnt", ModBlocks.ANTYGRAVITY_TNT);
        blockItem("pressure_trampoline", ModBlocks.PRESSURE_TRAMPOLINE);
    }

    private static void blockItem(String name, Supplier<Block> block) {
        // block.get() sits inside the lambda, so the block is looked up only when the item is
        // built, which happens after blocks have been registered.
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static boolean isWearingHeavyBoots(LivingEntity living) {
        // Only the feet slot counts. An empty slot or any other boots give false.
        return living.m_6844_(EquipmentSlot.FEET).m_150930_(HEAVY_BOOTS.get());
    }
}
