// Stand-in for Forge's PlayerInteractEvent and its right click on a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent extends PlayerEvent {
  private final BlockPos pos;
  private final ItemStack stack;
  public PlayerInteractEvent(Player player, BlockPos pos, ItemStack stack) { super(player); this.pos = pos; this.stack = stack; }
  public Level getWorld() { return getPlayer().f_19853_; }
  public BlockPos getPos() { return pos; }
  /**
   * Forge takes this from the player's hand; this stub returns whatever stack the constructor was
   * given.
   */
  public ItemStack getItemStack() { return stack; }

  public static class RightClickBlock extends PlayerInteractEvent {
    public RightClickBlock(Player player, BlockPos pos, ItemStack stack) { super(player, pos, stack); }
  }
}
