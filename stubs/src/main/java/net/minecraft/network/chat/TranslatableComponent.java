// Stand-in for Minecraft's TranslatableComponent.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class TranslatableComponent extends MutableComponent {
  private final String key;
  private final Object[] args;
  public TranslatableComponent(String key, Object... args) { this.key = key; this.args = args; }

  @Override public String getString() {
    Object[] shown = args.clone();
    for (int i = 0; i < shown.length; i++) {
      if (shown[i] instanceof Component c) shown[i] = c.getString();
    }
    // Formats with String.format, while Mojang's own parser accepts only %s-style placeholders.
    return String.format(Language.getOrDefault(key), shown);
  }
}
