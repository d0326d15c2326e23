// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class Enchantment {
  /**
   * Arguments are dropped, while Mojang's keeps them.
   */
  protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { }
  public int m_6586_() { return 1; }

  public enum Rarity {
    RARE
  }
}
