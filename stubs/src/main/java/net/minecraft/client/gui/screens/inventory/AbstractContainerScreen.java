// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
  protected final T f_97732_;
  protected int f_97726_ = 176;
  protected int f_97727_ = 166;
  protected int f_97735_;
  protected int f_97736_;
  public AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); f_97732_ = menu; }
  @Override protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }

  /**
   * Only the background, then labels shifted to the panel corner; Minecraft also draws slots,
   * items and tooltips.
   */
  @Override public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
    m_7286_(pose, partialTick, mouseX, mouseY);
    pose.m_85836_();
    pose.m_85837_(f_97735_, f_97736_, 0);
    m_7027_(pose, mouseX, mouseY);
    pose.m_85849_();
  }

  protected abstract void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY);
  protected void m_7027_(PoseStack pose, int mouseX, int mouseY) { }
}
