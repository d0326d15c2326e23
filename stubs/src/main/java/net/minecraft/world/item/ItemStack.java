// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
  private final Item item;
  /**
   * Enchantments live in this separate map, not in the tag, so m_41783_ never shows them, unlike
   * Minecraft.
   */
  private final Map<Enchantment, Integer> enchantments = new HashMap<>();
  private int count;
  private CompoundTag tag;
  public ItemStack(ItemLike item) { this(item, 1); }
  public ItemStack(ItemLike item, int count) { this.item = item.m_5456_(); this.count = count; }
  public boolean isEmpty() { return count <= 0 || item == Items.AIR; }
  public Item m_41720_() { return isEmpty() ? Items.AIR : item; }
  public boolean m_150930_(Item other) { return m_41720_() == other; }
  public int getCount() { return count; }
  public void setCount(int count) { this.count = count; }
  public void m_41774_(int amount) { count -= amount; }
  public CompoundTag m_41783_() { return tag; }
  public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
  public void m_41663_(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
  public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }
}
