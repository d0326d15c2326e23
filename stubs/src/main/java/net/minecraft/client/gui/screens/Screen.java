// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen extends GuiComponent {
  protected final Component f_96539_;
  public final List<Button> renderables = new ArrayList<>();
  public int f_96543_;
  public int f_96544_;
  protected Screen(Component title) { f_96539_ = title; }
  public void init(int width, int height) { f_96543_ = width; f_96544_ = height; renderables.clear(); m_7856_(); }
  protected void m_7856_() { }
  protected <T extends Button> T m_142416_(T widget) { renderables.add(widget); return widget; }
  /**
   * Draws nothing here; Minecraft's Screen renders its widgets.
   */
  public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) { }
}
