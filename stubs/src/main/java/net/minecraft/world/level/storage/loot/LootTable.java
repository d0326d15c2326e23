// Stand-in for Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

public class LootTable {
  private final List<LootPool> pools = new ArrayList<>();
  /**
   * No frozen or duplicate-name check, unlike Forge's addPool, which throws on either.
   */
  public void addPool(LootPool pool) { pools.add(pool); }

  // No vanilla tables here: each loads empty, then Forge's event may add pools.
  public static LootTable load(ResourceLocation name) {
    LootTable table = new LootTable();
    MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(name, table));
    return table;
  }

  public List<ItemStack> getRandomItems(Random random) {
    List<ItemStack> items = new ArrayList<>();
    for (LootPool pool : pools) pool.roll(random, items);
    return items;
  }
}
