// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
  private static final EntityDimensions CROUCHING = new EntityDimensions(0.6F, 1.5F);
  private static final double MAX_UP_STEP = 0.6;
  private final Abilities abilities = new Abilities();
  private final Inventory inventory = new Inventory();
  public AbstractContainerMenu f_36096_;
  public final List<Component> messages = new ArrayList<>();
  public Player(Level level) { super(EntityType.PLAYER, level); }

  @Override public void m_8119_() {
    super.m_8119_();
    Pose wanted = m_6144_() && !abilities.f_35935_ ? Pose.CROUCHING : Pose.STANDING;
    AABB box = getDimensions(wanted).makeBoundingBox(m_20185_(), m_20186_(), m_20189_()).m_82377_(-1.0E-7, -1.0E-7, -1.0E-7);
    if (wanted != m_20089_() && (wanted == Pose.CROUCHING || f_19853_.m_45756_(this, box))) {
      m_20124_(wanted);
      m_6210_();
    }
  }

  @Override protected EntityDimensions getDimensions(Pose pose) { return pose == Pose.CROUCHING ? CROUCHING : super.getDimensions(pose); }
  @Override protected float getStandingEyeHeight(Pose pose, EntityDimensions size) { return pose == Pose.CROUCHING ? 1.27F : 1.62F; }
  public Abilities m_150110_() { return abilities; }
  public Inventory m_150109_() { return inventory; }
  /**
   * Only records the message and ignores actionBar, unlike Minecraft, which shows it on the
   * player's client.
   */
  public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
  /**
   * Always deals a fixed 1.0 damage, unlike Minecraft, which scales the hit by attack attributes,
   * enchantments and critical hits.
   */
  public void attack(Entity target) { if (target.m_6097_()) target.hurt(new DamageSource(this), 1.0F); }

  public boolean useItemOn(BlockPos pos, ItemStack stack) {
    return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, pos, stack));
  }

  // A sneaking player on the ground does not walk off its edge.
  @Override protected Vec3 m_20018_(Vec3 motion, MoverType type) {
    if (abilities.f_35935_ || type != MoverType.SELF && type != MoverType.PLAYER || !m_6144_() || !onGround) return motion;
    double x = motion.f_82479_;
    double z = motion.f_82481_;
    while (x != 0 && f_19853_.m_45756_(this, m_142469_().m_82386_(x, -MAX_UP_STEP, 0))) x = shrink(x);
    while (z != 0 && f_19853_.m_45756_(this, m_142469_().m_82386_(0, -MAX_UP_STEP, z))) z = shrink(z);
    while (x != 0 && z != 0 && f_19853_.m_45756_(this, m_142469_().m_82386_(x, -MAX_UP_STEP, z))) {
      x = shrink(x);
      z = shrink(z);
    }
    return new Vec3(x, motion.f_82480_, z);
  }

  public static class Abilities {
    public boolean f_35935_;
    public boolean f_35937_;
  }

  private static double shrink(double value) { return Math.abs(value) < 0.05 ? 0 : value - Math.signum(value) * 0.05; }
}
