// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Level implements BlockGetter {
  public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(new ResourceLocation("overworld"));
  public static final ResourceKey<Level> NETHER = new ResourceKey<>(new ResourceLocation("the_nether"));
  public final boolean f_46443_;
  public final Random f_46441_ = new Random(0);
  private final ResourceKey<Level> dimension;
  private final GameRules gameRules = new GameRules();
  protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
  private final Map<BlockEntity, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
  protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
  private long gameTime;
  public final List<SoundEvent> sounds = new ArrayList<>();
  public final List<ParticleTypes.Type> particles = new ArrayList<>();
  public final List<Explosion> explosions = new ArrayList<>();
  public Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; this.f_46443_ = clientSide; }
  public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

  /**
   * Flags are ignored here, and no neighbour or client update follows, unlike Minecraft.
   */
  @SuppressWarnings("unchecked") public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
    pos = pos.m_7949_();
    if (m_8055_(pos) == state) return false;
    if (state.m_60795_()) blocks.remove(pos);
    else blocks.put(pos, state);
    BlockEntity old = blockEntities.remove(pos);
    if (old != null) {
      tickers.remove(old);
      old.m_7651_();
    }
    if (state.m_60734_() instanceof EntityBlock block) {
      BlockEntity be = block.m_142194_(pos, state);
      be.setLevel(this);
      blockEntities.put(pos, be);
      BlockEntityTicker<?> ticker = block.m_142354_(this, state, be.getType());
      if (ticker != null) tickers.put(be, (BlockEntityTicker<BlockEntity>) ticker);
      be.onLoad();
    }
    return true;
  }

  public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.AIR.m_49966_(), 3); }
  public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
  public boolean m_46805_(BlockPos pos) { return pos.m_123342_() >= m_141937_() && pos.m_123342_() < 320; }
  /**
   * Fixed at -64 here, while in Minecraft it depends on the dimension type.
   */
  public int m_141937_() { return -64; }
  public boolean m_7967_(Entity entity) { entities.put(entity.m_142049_(), entity); return true; }
  public void removeEntity(Entity entity) { entities.remove(entity.m_142049_(), entity); }
  public Entity m_6815_(int id) { return entities.get(id); }

  public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
    List<T> found = new ArrayList<>();
    for (Entity e : entities.values()) {
      if (type.isInstance(e) && !e.m_146910_() && e.m_142469_().overlaps(box, -1)) found.add(type.cast(e));
    }
    return found;
  }

  // The boxes of the block shapes that reach into area, in world coordinates.
  public List<AABB> collisionBoxes(AABB area) {
    List<AABB> boxes = new ArrayList<>();
    for (int x = (int) Math.floor(area.f_82288_); x <= (int) Math.floor(area.f_82291_); x++) {
      for (int y = (int) Math.floor(area.f_82289_); y <= (int) Math.floor(area.f_82292_); y++) {
        for (int z = (int) Math.floor(area.f_82290_); z <= (int) Math.floor(area.f_82293_); z++) {
          BlockPos pos = new BlockPos(x, y, z);
          for (AABB box : m_8055_(pos).m_60812_(this, pos).toAabbs()) boxes.add(box.m_82386_(x, y, z));
        }
      }
    }
    return boxes;
  }

  public boolean m_45756_(Entity entity, AABB box) { return collisionBoxes(box).stream().noneMatch(b -> b.overlaps(box, -1)); }
  /**
   * Always empty here, so entities never block each other, unlike Minecraft.
   */
  public List<VoxelShape> m_183134_(Entity entity, AABB box) { return List.of(); }
  public long m_46467_() { return gameTime; }
  public GameRules m_46469_() { return gameRules; }
  public ResourceKey<Level> m_46472_() { return dimension; }

  /**
   * Every block within power of the centre breaks unless its hardness is negative; there are no
   * rays, resistance, drops or entity damage as in Minecraft.
   */
  public Explosion m_46511_(Entity source, double x, double y, double z, float power, Explosion.BlockInteraction interaction) {
    Explosion explosion = new Explosion(x, y, z, power);
    explosions.add(explosion);
    for (BlockPos pos : List.copyOf(blocks.keySet())) {
      double dx = pos.m_123341_() + 0.5 - x, dy = pos.m_123342_() + 0.5 - y, dz = pos.m_123343_() + 0.5 - z;
      boolean inRange = dx * dx + dy * dy + dz * dz <= power * power;
      if (interaction == Explosion.BlockInteraction.BREAK && inRange && m_8055_(pos).m_60800_(this, pos) >= 0) m_7471_(pos, false);
    }
    return explosion;
  }

  /**
   * These sound methods only record the sound, unlike Minecraft, which sends it to nearby players.
   */
  public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

  public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

  public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) { sounds.add(sound); }

  public void m_7106_(ParticleTypes.Type type, double x, double y, double z, double dx, double dy, double dz) { particles.add(type); }

  /**
   * Does nothing here, unlike Minecraft, which sends the change to clients.
   */
  public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

  public void tick() {
    MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, this));
    gameTime++;
    for (Entity entity : List.copyOf(entities.values())) {
      if (entity.m_146910_()) continue;
      entity.setOldPos();
      entity.m_8119_();
    }
    entities.values().removeIf(Entity::m_146910_);
    for (var ticker : List.copyOf(tickers.entrySet())) {
      BlockEntity be = ticker.getKey();
      if (!be.isRemoved()) ticker.getValue().m_155252_(this, be.m_58899_(), be.m_58900_(), be);
    }
    MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, this));
  }
}
