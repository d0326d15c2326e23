// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityEvent;

public class Entity {
  private static int nextId;
  private final EntityType<?> type;
  private final List<ICapabilityProvider> capabilities = new ArrayList<>();
  protected final SynchedEntityData f_19804_ = new SynchedEntityData();
  public final Random f_19796_ = new Random();
  public Level f_19853_;
  private int id = ++nextId;
  private double x, y, z;
  public double f_19854_, f_19855_, f_19856_, f_19791_;
  private Vec3 deltaMovement = Vec3.f_82478_;
  private EntityDimensions dimensions;
  private float eyeHeight;
  private AABB box;
  private float xRot;
  public float f_19860_, f_19788_, f_19789_;
  protected boolean onGround;
  public boolean horizontalCollision, f_19863_, f_19864_, f_19812_, f_19850_;
  private boolean removed, noGravity, shiftKeyDown, customNameVisible;
  private Pose pose = Pose.STANDING;
  private Component customName;
  private CompoundTag persistentData;

  public Entity(EntityType<?> type, Level level) {
    this.type = type;
    this.f_19853_ = level;
    dimensions = getDimensions(pose);
    // Unlike Forge, no EntityEvent.Size is posted here, so listeners cannot change the starting
    // size or eye height.
    eyeHeight = getStandingEyeHeight(pose, dimensions);
    m_6034_(0, 0, 0);
    m_8097_();
    AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
    MinecraftForge.EVENT_BUS.post(event);
    capabilities.addAll(event.getCapabilities().values());
  }

  public EntityType<?> getType() { return type; }
  protected EntityDimensions getDimensions(Pose pose) { return type.dimensions; }
  protected float getStandingEyeHeight(Pose pose, EntityDimensions size) { return size.f_20378_ * 0.85F; }
  protected void m_8097_() { }
  public void m_8119_() { }

  public void setOldPos() {
    f_19854_ = x;
    f_19855_ = y;
    f_19856_ = z;
    f_19791_ = y;
    f_19860_ = xRot;
  }

  public int m_142049_() { return id; }
  public void m_20234_(int id) { this.id = id; }
  public double m_20185_() { return x; }
  public double m_20186_() { return y; }
  public double m_20189_() { return z; }

  public void m_6034_(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
    box = dimensions.makeBoundingBox(x, y, z);
  }

  public AABB m_142469_() { return box; }
  public BlockPos m_142538_() { return new BlockPos(x, y, z); }
  public Vec3 m_20184_() { return deltaMovement; }
  public void m_20256_(Vec3 motion) { deltaMovement = motion; }
  public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
  public boolean m_20096_() { return onGround; }
  public void m_6853_(boolean onGround) { this.onGround = onGround; }
  public boolean m_20068_() { return noGravity; }
  public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
  public void m_146870_() { removed = true; }
  public boolean m_146910_() { return removed; }
  public boolean m_6084_() { return !removed; }

  public ItemEntity m_19998_(ItemLike like) {
    Item item = like.m_5456_();
    if (item == Items.AIR) return null;
    // No pickup delay is set; Minecraft gives a new drop a default 10-tick delay before it can be
    // picked up.
    ItemEntity drop = new ItemEntity(f_19853_, x, y, z, new ItemStack(item));
    f_19853_.m_7967_(drop);
    return drop;
  }

  public Pose m_20089_() { return pose; }
  public void m_20124_(Pose pose) { this.pose = pose; }

  // Forge posts EntityEvent.Size here, so the mod can change the eye height.
  public void m_6210_() {
    EntityDimensions size = getDimensions(pose);
    EntityEvent.Size event = new EntityEvent.Size(this, size, getStandingEyeHeight(pose, size));
    MinecraftForge.EVENT_BUS.post(event);
    // A size set by a listener is ignored here; Forge takes both the size and the eye height from
    // the event.
    dimensions = size;
    eyeHeight = event.getNewEyeHeight();
    box = dimensions.makeBoundingBox(x, y, z);
  }

  public float m_20206_() { return dimensions.f_20378_; }
  public float getEyeHeight() { return eyeHeight; }

  public double m_20238_(Vec3 v) {
    double dx = x - v.f_82479_, dy = y - v.f_82480_, dz = z - v.f_82481_;
    return dx * dx + dy * dy + dz * dz;
  }

  public boolean m_6144_() { return shiftKeyDown; }
  public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
  public boolean m_6047_() { return pose == Pose.CROUCHING; }
  public boolean m_20162_() { return m_6144_(); }
  public boolean m_20163_() { return m_6144_(); }
  public boolean m_5833_() { return false; }
  public void setCustomName(Component name, boolean visible) { customName = name; customNameVisible = visible; }
  public boolean m_8077_() { return customName != null; }
  public boolean m_20151_() { return customNameVisible; }
  /**
   * Falls back to the class name; Minecraft uses the entity type's translated name.
   */
  public Component getDisplayName() { return customName != null ? customName : new TextComponent(getClass().getSimpleName()); }
  public float m_146909_() { return xRot; }
  public void m_146926_(float xRot) { this.xRot = xRot; }
  protected MovementEmission m_142319_() { return MovementEmission.ALL; }
  public boolean m_6097_() { return true; }
  public boolean m_6087_() { return false; }
  public boolean m_6051_() { return false; }
  protected void m_7378_(CompoundTag tag) { }
  protected void m_7380_(CompoundTag tag) { }
  /**
   * Only subclass data is written; Minecraft also saves position, motion, rotation and UUID, and
   * Forge adds persistent data and capabilities.
   */
  public CompoundTag saveWithoutId(CompoundTag tag) { m_7380_(tag); return tag; }
  public void load(CompoundTag tag) { m_7378_(tag); }
  public Packet<?> m_5654_() { return null; }
  public boolean hurt(DamageSource source, float amount) { return false; }
  public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }

  public <T> LazyOptional<T> getCapability(Capability<T> cap) {
    for (ICapabilityProvider provider : capabilities) {
      LazyOptional<T> found = provider.getCapability(cap, null);
      if (found.isPresent()) return found;
    }
    return LazyOptional.empty();
  }

  public CompoundTag getPersistentData() {
    if (persistentData == null) persistentData = new CompoundTag();
    return persistentData;
  }

  protected Vec3 m_20018_(Vec3 motion, MoverType type) { return motion; }

  /**
   * Keeps only clipping, landing and fall handling; Minecraft's move also steps up, applies block
   * speed factors and checks the blocks the entity is inside.
   */
  public void m_6478_(MoverType type, Vec3 wanted) {
    wanted = m_20018_(wanted, type);
    Vec3 moved = m_20272_(wanted);
    m_6034_(x + moved.f_82479_, y + moved.f_82480_, z + moved.f_82481_);
    horizontalCollision = wanted.f_82479_ != moved.f_82479_ || wanted.f_82481_ != moved.f_82481_;
    f_19863_ = wanted.f_82480_ != moved.f_82480_;
    onGround = f_19863_ && wanted.f_82480_ < 0;
    BlockPos below = new BlockPos(x, y - 0.2, z);
    BlockState state = f_19853_.m_8055_(below);
    if (onGround) {
      if (f_19789_ > 0) state.m_60734_().m_142072_(f_19853_, state, below, this, f_19789_);
      f_19789_ = 0;
    } else if (moved.f_82480_ < 0) { f_19789_ -= (float) moved.f_82480_; }
    if (wanted.f_82479_ != moved.f_82479_) deltaMovement = deltaMovement.m_82542_(0, 1, 1);
    if (wanted.f_82481_ != moved.f_82481_) deltaMovement = deltaMovement.m_82542_(1, 1, 0);
    if (f_19863_) state.m_60734_().m_5548_(f_19853_, this);
    if (m_142319_() != MovementEmission.NONE) f_19788_ += (float) Math.sqrt(moved.m_165925_()) * 0.6F;
  }

  private Vec3 m_20272_(Vec3 wanted) {
    AABB box = m_142469_();
    List<VoxelShape> shapes = f_19853_.m_183134_(this, box.m_82363_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_));
    return m_198894_(this, wanted, box, f_19853_, shapes);
  }

  // Clips the move against the blocks and shapes in its way: y first, then x, then z.
  public static Vec3 m_198894_(Entity entity, Vec3 wanted, AABB box, Level level, List<VoxelShape> shapes) {
    List<AABB> boxes = level.collisionBoxes(box.m_82363_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_));
    for (VoxelShape shape : shapes) boxes.addAll(shape.toAabbs());
    double[] move = {wanted.f_82479_, wanted.f_82480_, wanted.f_82481_};
    // Minecraft clips z before x when the z move is the larger; here x always goes first.
    for (int axis : new int[] {1, 0, 2}) {
      for (AABB b : boxes) move[axis] = box.clip(axis, b, move[axis]);
      box = box.m_82386_(axis == 0 ? move[0] : 0, axis == 1 ? move[1] : 0, axis == 2 ? move[2] : 0);
    }
    return new Vec3(move[0], move[1], move[2]);
  }

  public enum MovementEmission {
    NONE, ALL
  }
}
