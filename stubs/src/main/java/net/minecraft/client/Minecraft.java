// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
  private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
  public final Font f_91062_ = new Font();
  public final Options f_91066_ = new Options();
  public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
  public ClientLevel f_91073_;
  public Player f_91074_;
  // The server player this client plays as.
  public ServerPlayer serverPlayer;
  public Entity cameraEntity;
  public Screen screen;
  public float frameTime;
  public static Minecraft m_91087_() { return INSTANCE; }

  // Joins as the player: a new client level for its dimension, holding the local player under the same id.
  public void connect(ServerPlayer player) {
    serverPlayer = player;
    f_91073_ = new ClientLevel(player.f_19853_.m_46472_());
    f_91074_ = new Player(f_91073_);
    f_91074_.m_20234_(player.m_142049_());
    f_91074_.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
    f_91073_.m_7967_(f_91074_);
    cameraEntity = f_91074_;
  }

  public Entity m_91288_() { return cameraEntity; }
  public BlockRenderDispatcher m_91289_() { return blockRenderer; }
  public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
  public float m_91296_() { return frameTime; }
  /**
   * The screen always gets a fixed 320 by 240 here, where Minecraft uses the window's scaled size.
   */
  public void m_91152_(Screen newScreen) { screen = newScreen; if (newScreen != null) newScreen.init(320, 240); }

  /**
   * Only the client level ticks between the Forge START and END events, unlike Minecraft's full
   * client tick.
   */
  public void tick() {
    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
    if (f_91073_ != null) f_91073_.tick();
    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
  }

  // The text background is drawn for chat only, so the default stands.
  public static class Options {
    public float m_92141_(float defaultOpacity) { return defaultOpacity; }
  }

  // A menu button click reaches the server's menu.
  public static class MultiPlayerGameMode {
    /**
     * Calls the server menu directly instead of sending Minecraft's packet.
     */
    public void m_105208_(int containerId, int buttonId) {
      ServerPlayer player = INSTANCE.serverPlayer;
      AbstractContainerMenu menu = player.f_36096_;
      if (menu != null && menu.f_38840_ == containerId && menu.m_6875_(player)) menu.m_6366_(player, buttonId);
    }
  }
}
