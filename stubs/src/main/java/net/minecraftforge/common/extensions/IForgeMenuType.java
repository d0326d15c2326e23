// Stand-in for Forge's IForgeMenuType.
package net.minecraftforge.common.extensions;

import net.minecraft.world.inventory.*;

public interface IForgeMenuType {
  /**
   * Takes a vanilla factory, so no extra buffer reaches the menu, unlike Forge's
   * IContainerFactory.
   */
  static <T extends AbstractContainerMenu> MenuType<T> create(MenuType.Factory<T> factory) { return new MenuType<>(factory); }
}
