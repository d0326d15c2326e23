/*
 * Adds one extra pool to the End City treasure chest loot table when that table loads, and leaves
 * every other table unchanged.
 */
package com.example.examplemod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "antygravity")
public class LootEvents {
    private static final ResourceLocation END_CITY_TREASURE = Compat.mcRl("chests/end_city_treasure");

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent e) {
        // Dodajemy Gravitium TYLKO do end city treasure, czyli do structure lootu End Cities
        if (!END_CITY_TREASURE.equals(e.getName())) return;
        // The pool holds a gravitium entry, whose stack size SetItemCountFunction draws uniformly
        // from 2 to 6, and an EmptyLootItem entry; these are passed 4 and 1 to m_79707_, and
        // UniformGenerator(1, 2) goes to m_165133_.
        e.getTable().addPool(LootPool.m_79043_()
            .name("antygravity_gravitium")
            .m_165133_(UniformGenerator.m_165780_(1f, 2f))
            .m_79076_(LootItem.m_79579_(ModItems.GRAVITIUM.get())
                .m_79707_(4)
                .m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2f, 6f))))
            .m_79076_(EmptyLootItem.m_79533_().m_79707_(1))
            .m_79082_());
    }
}
