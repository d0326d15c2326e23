// Stand-in for Forge's NetworkHooks.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
  private static int lastContainerId;
  public record SpawnEntity(Entity entity) implements Packet<ClientGamePacketListener> { }
  public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) { return new SpawnEntity(entity); }

  public static void openGui(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
    // One counter is shared by all players, while Forge advances each player's own container
    // counter.
    int id = ++lastContainerId;
    AbstractContainerMenu menu = provider.createMenu(id, player.m_150109_(), player);
    player.f_36096_ = menu;
    Minecraft mc = Minecraft.m_91087_();
    // Forge sends the open request to the client as a packet; here the client menu and screen are
    // built in the same process, and only for the local player.
    if (mc.serverPlayer != player) return;
    FriendlyByteBuf buf = new FriendlyByteBuf();
    extraData.accept(buf);
    Player local = mc.f_91074_;
    local.f_36096_ = menu.getType().factory().create(id, local.m_150109_(), buf);
    mc.m_91152_(MenuScreens.create(menu.getType(), local.f_36096_, local.m_150109_(), provider.getDisplayName()));
  }
}
