// Stand-in for Minecraft's EmptyLootItem.
package net.minecraft.world.level.storage.loot.entries;

public class EmptyLootItem {
  public static LootItem m_79533_() { return new LootItem(null); }
}
