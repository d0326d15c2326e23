// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

public record Style(TextColor color) {
    public static final Style EMPTY = new Style(null);
    public Style m_131148_(TextColor newColor) { return new Style(newColor); }
}
