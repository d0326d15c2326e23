// Stand-in for Minecraft's SimpleMenuProvider.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;

public record SimpleMenuProvider(Constructor constructor, Component title) implements MenuProvider {
  public interface Constructor {
    AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);
  }

  @Override public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) { return constructor.createMenu(id, inventory, player); }
  @Override public Component getDisplayName() { return title; }
}
