// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
  private final MenuType<?> menuType;
  public final int f_38840_;

  protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
    this.menuType = menuType;
    this.f_38840_ = containerId;
  }

  /**
   * Null is returned here, while Mojang's getType throws instead.
   */
  public MenuType<?> getType() { return menuType; }
  public abstract boolean m_6875_(Player player);
  public boolean m_6366_(Player player, int id) { return false; }
}
