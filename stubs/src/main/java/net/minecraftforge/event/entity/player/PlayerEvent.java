// Stand-in for Forge's PlayerEvent and the player events the stand-in server posts.
package net.minecraftforge.event.entity.player;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
  public PlayerEvent(Player player) { super(player); }
  public Player getPlayer() { return (Player) getEntity(); }

  public static class StartTracking extends PlayerEvent {
    private final Entity target;
    public StartTracking(Player player, Entity target) { super(player); this.target = target; }
    public Entity getTarget() { return target; }
  }

  public static class PlayerLoggedInEvent extends PlayerEvent {
    public PlayerLoggedInEvent(Player player) { super(player); }
  }

  public static class PlayerRespawnEvent extends PlayerEvent {
    public PlayerRespawnEvent(Player player) { super(player); }
  }

  public static class PlayerChangedDimensionEvent extends PlayerEvent {
    /**
     * The from and to dimensions are dropped, unlike Forge, which exposes them.
     */
    public PlayerChangedDimensionEvent(Player player, ResourceKey<Level> from, ResourceKey<Level> to) { super(player); }
  }
}
