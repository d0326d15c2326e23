// Stand-in for Minecraft's LootPool: each roll picks one weighted entry.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public record LootPool(UniformGenerator rolls, List<LootItem> entries) {
  public static Builder m_79043_() { return new Builder(); }

  void roll(Random random, List<ItemStack> out) {
    for (int i = rolls.getInt(random); i > 0; i--) {
      int pick = random.nextInt(entries.stream().mapToInt(LootItem::weight).sum());
      for (LootItem entry : entries) {
        if ((pick -= entry.weight()) < 0) {
          entry.create(random, out);
          break;
        }
      }
    }
  }

  public static class Builder {
    private final List<LootItem> entries = new ArrayList<>();
    private UniformGenerator rolls;
    /**
     * The name is dropped, unlike Forge, whose pools keep it for lookup by name.
     */
    public Builder name(String name) { return this; }
    public Builder m_165133_(UniformGenerator rolls) { this.rolls = rolls; return this; }
    public Builder m_79076_(LootItem entry) { entries.add(entry); return this; }
    public LootPool m_79082_() { return new LootPool(rolls, entries); }
  }
}
