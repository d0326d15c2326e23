// Stand-in for Minecraft's MenuScreens.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
  private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

  public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
    SCREENS.put(type, constructor);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Screen create(MenuType<?> type, AbstractContainerMenu menu, Inventory inventory, Component title) {
    // An unregistered type throws here; Minecraft logs a warning instead.
    return ((ScreenConstructor) SCREENS.get(type)).create(menu, inventory, title);
  }

  @FunctionalInterface
  public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
    U create(M menu, Inventory inventory, Component title);
  }
}
