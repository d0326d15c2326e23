// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
  public static final EntityType<Player> PLAYER = new EntityType<>(0.6F, 1.8F);
  public static final EntityType<Zombie> ZOMBIE = new EntityType<>(0.6F, 1.95F);
  public static final EntityType<Pig> PIG = new EntityType<>(0.9F, 0.9F);
  public static final EntityType<Entity> ARROW = new EntityType<>(0.5F, 0.5F);
  public static final EntityType<Entity> POTION = new EntityType<>(0.25F, 0.25F);
  public static final EntityType<Entity> ITEM = new EntityType<>(0.25F, 0.25F);
  public static final EntityType<Entity> AREA_EFFECT_CLOUD = new EntityType<>(6.0F, 0.5F);
  public final EntityDimensions dimensions;
  private EntityType(float width, float height) { dimensions = new EntityDimensions(width, height); }

  @FunctionalInterface
  public interface EntityFactory<T extends Entity> {
    T create(EntityType<T> type, Level level);
  }

  public static class Builder<T extends Entity> {
    private float width;
    private float height;

    public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
      return new Builder<>();
    }

    public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
    /**
     * Range and interval are dropped here, as are the factory and category passed to m_20704_ and
     * the key passed to m_20712_; Minecraft's builder keeps them in the type it builds.
     */
    public Builder<T> m_20702_(int range) { return this; }
    public Builder<T> m_20717_(int interval) { return this; }
    public EntityType<T> m_20712_(String key) { return new EntityType<>(width, height); }
  }
}
