// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class Button {
  private final Consumer<Button> onPress;
  /**
   * Position, size and label are ignored here.
   */
  public Button(int x, int y, int width, int height, Component message, Consumer<Button> onPress) { this.onPress = onPress; }
  public void onPress() { onPress.accept(this); }
}
