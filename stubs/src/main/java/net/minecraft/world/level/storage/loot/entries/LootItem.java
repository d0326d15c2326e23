// Stand-in for Minecraft's LootItem: a weighted entry giving an item, or none.
package net.minecraft.world.level.storage.loot.entries;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;

public class LootItem {
  private final Item item;
  private SetItemCountFunction count;
  private int weight = 1;
  LootItem(Item item) { this.item = item; }
  public static LootItem m_79579_(ItemLike item) { return new LootItem(item.m_5456_()); }
  public LootItem m_79707_(int weight) { this.weight = weight; return this; }
  public LootItem m_5577_(SetItemCountFunction count) { this.count = count; return this; }
  public int weight() { return weight; }

  public void create(Random random, List<ItemStack> out) {
    if (item == null) return;
    ItemStack stack = new ItemStack(item);
    if (count != null) stack.setCount(count.count().getInt(random));
    out.add(stack);
  }
}
