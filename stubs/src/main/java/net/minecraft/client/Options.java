// Stand-in for Minecraft's Options: the text background is drawn for chat only, so the default stands.
package net.minecraft.client;

public class Options {
    public float m_92141_(float defaultOpacity) { return defaultOpacity; }
}
