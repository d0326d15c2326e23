/*
 * Turns impacts of anti-gravity potions and tagged arrows into delayed block launches on the
 * server. An impact finds a surface near the hit point, scans a randomly wobbled, roughly circular
 * patch several layers deep, and queues a PendingLaunch for each liftable block with staggered
 * times; arrows also apply entity effects or spawn a cloud. Each dimension's queues live in
 * LEVELS, which the end-of-tick handler drains, re-checking every due block before replacing it
 * with an AntiGravityBlockEntity. Other classes can queue StuckBlock releases through
 * registerStuck, and all of this state is dropped when the server stops.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "antygravity")
public final class BlockGravityManager {

    /**
     * Base outline radius in blocks; each layer's outline wobbles around it by up to amp1 plus
     * amp2, and scanRadius adds both so the scanned square covers the widest possible outline.
     */
    private static final double BASE_RADIUS = 3.0;
    /**
     * Persistent-data keys read from arrows: TAG_MODE holds "lingering" or another non-empty mode,
     * and TAG_POTION holds an id whose suffix selects the long variant.
     */
    public static final String TAG_MODE = "AntygravityBlockPotion";
    public static final String TAG_POTION = "AntygravityBlockPotionId";

    /**
     * One queued lift: once launchTime is reached, the block at pos becomes an entity that floats
     * for floatTicks.
     */
    private record PendingLaunch(BlockPos pos, long launchTime, int floatTicks) {
    }

    /**
     * A block due for release at fallTime, but only if the level still holds exactly this state at
     * pos.
     */
    private record StuckBlock(BlockPos pos, BlockState state, long fallTime) {
    }

    private static final class LevelData {
        final List<PendingLaunch> launches = new ArrayList<>();
        final List<StuckBlock> stuck = new ArrayList<>();
    }

    /**
     * Per-dimension queues, created on first use and removed once both lists are empty; shared by
     * the impact handlers and the tick handler.
     */
    private static final Map<ResourceKey<Level>, LevelData> LEVELS = new HashMap<>();

    private BlockGravityManager() {
    }

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        if (event.getProjectile() instanceof ThrownPotion potion) {
            handleThrownPotion(potion, event);
        } else if (event.getProjectile() instanceof AbstractArrow arrow) {
            handleUpgradedArrow(arrow, event);
        }
    }

    private static void handleThrownPotion(ThrownPotion potion, ProjectileImpactEvent event) {
        // Block changes are only scheduled on the server side.
        if (!(Compat.level(potion) instanceof ServerLevel level)) {
            return;
        }
        ItemStack stack = potion.m_7846_();
        boolean lingering = stack.m_150930_(Items.f_42739_);
        // Only stacks matching one of the two items go on; a match on Items.f_42739_ marks the
        // impact as lingering.
        if (!lingering && !stack.m_150930_(Items.f_42736_)) {
            return;
        }

        Potion contents = PotionUtils.m_43579_(stack);
        // Only the two anti-gravity potions lift blocks; the long one changes the timing through
        // effectDuration.
        if (contents != ModPotions.ANTYGRAWITACJA.get() && contents != ModPotions.DLUGA_ANTYGRAWITACJA.get()) {
            return;
        }
        boolean dluga = contents == ModPotions.DLUGA_ANTYGRAWITACJA.get();
        Vec3 hit = event.getRayTraceResult().m_82450_();
        liftBlocksAt(level, hit, dluga, lingering);
    }

    private static void handleUpgradedArrow(AbstractArrow arrow, ProjectileImpactEvent event) {
        if (!(Compat.level(arrow) instanceof ServerLevel level)) {
            return;
        }
        CompoundTag data = arrow.getPersistentData();
        String mode = data.m_128461_(TAG_MODE);
        // Arrows without a mode tag are treated as ordinary and left alone.
        if (mode.isEmpty()) {
            return;
        }
        boolean lingering = "lingering".equals(mode);
        boolean dluga = data.m_128461_(TAG_POTION).endsWith("dluga_antygrawitacja");
        // Both tags are cleared on this impact, so the arrow carries no pending effect afterwards.
        data.m_128473_(TAG_MODE);
        data.m_128473_(TAG_POTION);

        Vec3 hit = event.getRayTraceResult().m_82450_();
        liftBlocksAt(level, hit, dluga, lingering);
        // Arrows also handle their entity effects here: a cloud when lingering, direct effects
        // within 4 blocks when splash.
        if (lingering) {
            spawnLingeringCloud(level, hit, dluga, arrow.m_37282_());
        } else {
            applySplashToEntities(level, hit, dluga);
        }
    }

    private static void liftBlocksAt(ServerLevel level, Vec3 hit, boolean dluga, boolean lingering) {
        int duration = effectDuration(dluga);
        // Lingering lifts reach 30 layers deep; splash lifts reach 3 or 4, picked at random.
        int maxDepth = lingering ? 30 : 3 + level.f_46441_.nextInt(2);
        liftBlocks(level, Compat.blockPos(hit.f_82479_, hit.f_82480_, hit.f_82481_), maxDepth, duration);
    }

    private static List<MobEffectInstance> potionEffects(boolean dluga) {
        return (dluga ? ModPotions.DLUGA_ANTYGRAWITACJA : ModPotions.ANTYGRAWITACJA).get().m_43488_();
    }

    /**
     * Takes the duration of the antygrawitacja effect in the chosen potion, the last match
     * winning, or 100 ticks if none matches; this value sets the whole lift schedule.
     */
    private static int effectDuration(boolean dluga) {
        int duration = 100;
        for (MobEffectInstance instance : potionEffects(dluga)) {
            if (instance.m_19544_() == ModEffects.antygrawitacja()) {
                duration = instance.m_19557_();
            }
        }
        return duration;
    }

    private static void applySplashToEntities(ServerLevel level, Vec3 hit, boolean dluga) {
        // The box spans 4 blocks horizontally and 2 vertically around the hit; the distance test
        // below trims it to a 4-block sphere.
        AABB box = new AABB(hit, hit).m_82377_(4.0, 2.0, 4.0);
        for (LivingEntity living : level.m_45976_(LivingEntity.class, box)) {
            if (!living.m_5801_()) {
                continue;
            }
            double distSq = living.m_20238_(hit);
            if (distSq >= 16.0) {
                continue;
            }
            // Linear falloff with distance: at distance 2 the factor is 0.5, so a 200-tick effect
            // becomes 100 ticks.
            double factor = 1.0 - Math.sqrt(distSq) / 4.0;
            for (MobEffectInstance instance : potionEffects(dluga)) {
                // Rounded to the nearest tick and never below 4, so entities near the edge still
                // get a brief effect.
                int duration = Math.max(4, (int) (instance.m_19557_() * factor + 0.5));
                living.m_7292_(new MobEffectInstance(instance.m_19544_(), duration, instance.m_19564_(),
                        instance.m_19571_(), instance.m_19572_()));
            }
        }
    }

    private static void spawnLingeringCloud(ServerLevel level, Vec3 hit, boolean dluga, Entity owner) {
        AreaEffectCloud cloud = new AreaEffectCloud(level, hit.f_82479_, hit.f_82480_, hit.f_82481_);
        // The cloud gets an owner only when the shooter is a living entity.
        if (owner instanceof LivingEntity livingOwner) {
            cloud.m_19718_(livingOwner);
        }
        cloud.m_19712_(3.0F);
        cloud.m_19732_(-0.5F);
        cloud.m_19740_(10);
        cloud.m_19738_(-cloud.m_19743_() / cloud.m_19748_());
        // The cloud carries the same potion variant as the arrow.
        cloud.m_19722_(dluga ? ModPotions.DLUGA_ANTYGRAWITACJA.get() : ModPotions.ANTYGRAWITACJA.get());
        level.m_7967_(cloud);
    }

    /**
     * Schedules a launch for every liftable block inside the outline, going down from each
     * column's surface, so deeper layers launch later and float for less time.
     */
    private static void liftBlocks(ServerLevel level, BlockPos center, int maxDepth, int durationTicks) {
        Random rand = level.f_46441_;
        long now = level.m_46467_();
        // Spacing between layers: 100 ticks at depth 3 gives (100-60)/6 = 6, while depth 30 gives
        // 0, which is clamped to 2. The floor of 2 also keeps rand.nextInt(step) valid.
        int step = Mth.m_14045_((durationTicks - 60) / (2 * maxDepth), 2, 20);

        // Shape parameters are drawn once per impact, so every column shares one outline whose
        // radius varies with angle and layer.
        double amp1 = 0.5 + rand.nextDouble() * 0.7;
        double amp2 = 0.3 + rand.nextDouble() * 0.5;
        int freq1 = 2 + rand.nextInt(2);
        int freq2 = 4 + rand.nextInt(2);
        double phase1 = rand.nextDouble() * Math.PI * 2;
        double phase2 = rand.nextDouble() * Math.PI * 2;
        double layerShift1 = (rand.nextDouble() - 0.5) * 1.2;
        double layerShift2 = (rand.nextDouble() - 0.5) * 1.6;
        // Only deep lifts shrink with depth: 0.04 per layer, about 1.16 blocks by layer 29.
        double taper = maxDepth > 8 ? 0.04 : 0.0;

        LevelData data = LEVELS.computeIfAbsent(level.m_46472_(), key -> new LevelData());
        int scanRadius = (int) Math.ceil(BASE_RADIUS + amp1 + amp2);

        for (int dx = -scanRadius; dx <= scanRadius; dx++) {
            for (int dz = -scanRadius; dz <= scanRadius; dz++) {
                double dist = Math.sqrt(dx * dx + dz * dz);
                double theta = Math.atan2(dz, dx);
                int x = center.m_123341_() + dx;
                int z = center.m_123343_() + dz;
                // Columns with no liftable block in the searched band are skipped entirely.
                int surfaceY = findSurface(level, x, z, center.m_123342_());
                if (surfaceY == Integer.MIN_VALUE) {
                    continue;
                }

                for (int layer = 0; layer < maxDepth; layer++) {
                    double radius = BASE_RADIUS
                            + amp1 * Math.sin(freq1 * theta + phase1 + layer * layerShift1)
                            + amp2 * Math.sin(freq2 * theta + phase2 + layer * layerShift2)
                            - layer * taper;
                    // Wobbly per-layer outline; stop the column once outside it.
                    if (dist > radius) {
                        break;
                    }
                    BlockPos pos = new BlockPos(x, surfaceY - layer, z);
                    BlockState state = level.m_8055_(pos);
                    // The column stops at the first unliftable or protected block, so a gap ends
                    // the column instead of being skipped over.
                    if (!isLiftable(level, pos, state) || isBlockGravityProtected(level, pos)) {
                        break;
                    }
                    // Layer L launches in [now + L*step, now + (L+1)*step) and falls about
                    // (L+1)*step before the effect ends; e.g. with step 6 and duration 100, layer
                    // 0 launches at 0..5 and falls at 94..99.
                    long launchAt = now + (long) layer * step + rand.nextInt(step);
                    long fallAt = now + durationTicks - (long) (layer + 1) * step + rand.nextInt(step);
                    // Float time is at least 40 ticks, even where a deep layer's fall time comes
                    // before its launch.
                    int floatTicks = (int) Math.max(40L, fallAt - launchAt);
                    data.launches.add(new PendingLaunch(pos, launchAt, floatTicks));
                }
            }
        }
    }

    /**
     * Returns the Y of the first liftable block from 3 above to 8 below the impact (12 positions),
     * or Integer.MIN_VALUE as a no-surface marker.
     */
    private static int findSurface(ServerLevel level, int x, int z, int impactY) {
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int y = impactY + 3; y >= impactY - 8; y--) {
            cursor.m_122178_(x, y, z);
            if (isLiftable(level, cursor, level.m_8055_(cursor))) {
                return y;
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * A block is protected if an anchor covers it or any structure with the DISABLE effect is in
     * range of its centre.
     */
    public static boolean isBlockGravityProtected(Level level, BlockPos pos) {
        return GravityAnchorBlockEntity.isProtected(level, pos)
                || GravityStructureManager.anyInRange(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                GravityStructureEffect.DISABLE);
    }

    /**
     * Every condition must hold; the check is repeated at launch time because the block may have
     * changed since it was queued.
     */
    private static boolean isLiftable(Level level, BlockPos pos, BlockState state) {
        return !state.m_60795_()
                && state.m_60819_().m_76178_()
                && !state.m_155947_()
                && state.m_60800_(level, pos) >= 0.0F
                && !state.m_60713_(Blocks.f_50110_)
                && !state.m_60812_(level, pos).m_83281_();
    }

    /**
     * Queues a block for release at fallTime; the tick handler then removes it and spawns an
     * AntiGravityBlockEntity with zero float ticks in its place.
     */
    public static void registerStuck(ServerLevel level, BlockPos pos, BlockState state, long fallTime) {
        LEVELS.computeIfAbsent(level.m_46472_(), key -> new LevelData())
                .stuck.add(new StuckBlock(pos.m_7949_(), state, fallTime));
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.WorldTickEvent event) {
        // Runs once per tick, in the END phase, and only for server levels.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        if (event.world instanceof ServerLevel level) {
            processScheduled(level);
        }
    }

    private static void processScheduled(ServerLevel level) {
        // No entry means nothing is queued for this dimension.
        LevelData data = LEVELS.get(level.m_46472_());
        if (data == null) {
            return;
        }
        long now = level.m_46467_();

        if (!data.launches.isEmpty()) {
            Iterator<PendingLaunch> it = data.launches.iterator();
            while (it.hasNext()) {
                PendingLaunch launch = it.next();
                if (launch.launchTime() > now) {
                    continue;
                }
                // Due entries are removed before validation, so a launch that fails the checks
                // below is dropped, not retried.
                it.remove();
                if (!level.m_46805_(launch.pos())) {
                    continue;
                }
                BlockState state = level.m_8055_(launch.pos());
                // The world may have changed since scheduling, so the block is checked again
                // before it is removed.
                if (!isLiftable(level, launch.pos(), state) || isBlockGravityProtected(level, launch.pos())) {
                    continue;
                }
                level.m_7471_(launch.pos(), false);
                level.m_7967_(new AntiGravityBlockEntity(level,
                        launch.pos().m_123341_() + 0.5,
                        launch.pos().m_123342_(),
                        launch.pos().m_123343_() + 0.5,
                        state,
                        launch.floatTicks()));
            }
        }

        if (!data.stuck.isEmpty()) {
            List<StuckBlock> due = new ArrayList<>();
            Iterator<StuckBlock> it = data.stuck.iterator();
            while (it.hasNext()) {
                StuckBlock stuck = it.next();
                if (stuck.fallTime() > now) {
                    continue;
                }
                it.remove();
                due.add(stuck);
            }
            // Due blocks are released lowest first.
            due.sort(Comparator.comparingInt(s -> s.pos().m_123342_()));
            for (StuckBlock stuck : due) {
                // Skipped if the block was changed after registering; the comparison is by
                // reference, since block states are shared instances.
                if (!level.m_46805_(stuck.pos()) || level.m_8055_(stuck.pos()) != stuck.state()) {
                    continue;
                }
                level.m_7471_(stuck.pos(), false);
                level.m_7967_(new AntiGravityBlockEntity(level,
                        stuck.pos().m_123341_() + 0.5,
                        stuck.pos().m_123342_(),
                        stuck.pos().m_123343_() + 0.5,
                        stuck.state(),
                        0));
            }
        }

        // Dropping the empty entry keeps LEVELS small; computeIfAbsent recreates it on the next
        // impact or registerStuck.
        if (data.launches.isEmpty() && data.stuck.isEmpty()) {
            LEVELS.remove(level.m_46472_());
        }
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // Clears all static mod state so nothing carries into a later server in the same process.
        LEVELS.clear();
        GravityAnchorBlockEntity.clearAll();
        GravityStructureManager.clearAll();
    }
}
