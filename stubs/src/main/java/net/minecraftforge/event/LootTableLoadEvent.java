// Stand-in for Forge's LootTableLoadEvent.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's event, the table cannot be replaced and the event is not cancelable.
 */
public class LootTableLoadEvent extends Event {
  private final ResourceLocation name;
  private final LootTable table;
  public LootTableLoadEvent(ResourceLocation name, LootTable table) { this.name = name; this.table = table; }
  public ResourceLocation getName() { return name; }
  public LootTable getTable() { return table; }
}
