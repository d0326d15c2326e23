// Stand-in for Minecraft's Font.
package net.minecraft.client.gui;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

public class Font {
  public final List<String> drawn = new ArrayList<>();
  /**
   * Width is six per character here, not Minecraft's per-glyph widths.
   */
  public int m_92852_(Component text) { return text.getString().length() * 6; }

  public int m_92841_(Component text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            MultiBufferSource buffers, boolean seeThrough, int background, int light) {
    drawn.add(text.getString() + (seeThrough ? " through walls" : ""));
    return 0;
  }

  public int m_92889_(PoseStack pose, Component text, float x, float y, int color) { drawn.add(text.getString()); return 0; }
}
