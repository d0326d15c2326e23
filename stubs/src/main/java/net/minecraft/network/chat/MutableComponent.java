// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public abstract class MutableComponent implements Component {
  private Style style = Style.EMPTY;
  public MutableComponent m_130938_(UnaryOperator<Style> change) { style = change.apply(style); return this; }

  /**
   * Holds only a color, unlike Mojang's Style.
   */
  public record Style(TextColor color) {
    static final Style EMPTY = new Style(null);
    public Style m_131148_(TextColor newColor) { return new Style(newColor); }
  }
}
