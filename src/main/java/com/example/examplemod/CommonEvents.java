/*
 * Forge event handlers, registered for mod id antygravity on the default Forge bus, that apply the
 * mod's inverted-gravity rules to living entities. On each living tick where the level's f_46443_
 * is false, driveInversion counts down, restarts or ends an entity's inversion from the
 * GravityStore tick counter, and heavyStep plays boot sounds. Then, on both sides, any inverted
 * entity gets GravityManager's inverted gravity and is held at the ceiling. The other handlers
 * turn jumps downward, cancel fall damage, swap knockback for an upward launch, ignite
 * anti-gravity TNT, open the structure console, flip eye height, and resend or end inversion on
 * tracking, respawn, dimension change and login.
 */
package com.example.examplemod;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "antygravity")
public class CommonEvents {

    @SubscribeEvent
    public static void onLivingTick(net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent event) {
        LivingEntity living = event.getEntityLiving();
        // Inversion timing and boot sounds run only where f_46443_ is false. The gravity and
        // ceiling handling below runs on both sides for inverted entities.
        if (!Compat.level(living).f_46443_) {
            driveInversion(living);
            heavyStep(living);
        }
        // isInverted is read after driveInversion, so an inversion started or stopped here takes
        // effect in this same tick.
        if (!GravityManager.isInverted(living)) return;

        GravityManager.applyInvertedGravity(living);
        stickToCeiling(living);
    }

    /** ostatni numer kroku ciężkich butów dla każdej istoty */
    private static final java.util.Map<net.minecraft.world.entity.LivingEntity, Integer> HEAVY_STEPS =
            new java.util.WeakHashMap<>();

    /** Ciężkie buty - dźwięk kroku */
    private static void heavyStep(LivingEntity living) {
        // No sound plays unless the entity wears heavy boots, is on the ground and m_6144_ is
        // false.
        if (!ModItems.isWearingHeavyBoots(living)
                || !Compat.onGround(living) || living.m_6144_()) return;
        // co 2 bloki ruchu
        int step = (int) (living.f_19788_ * 0.5F);
        // put returns the step stored on the last tick. Because last unboxes against the int step,
        // they are compared by value. The first tick for an entity only stores the step and stays
        // silent. After that a sound plays whenever the integer part of f_19788_ * 0.5 changes,
        // e.g. f_19788_ going from 3.9 to 4.1 moves step from 1 to 2.
        Integer last = HEAVY_STEPS.put(living, step);
        if (last != null && last != step) {
            // The sound plays at the entity's position with volume 1 and a pitch from 0.9 to 1.1,
            // drawn from the entity's m_21187_ random.
            Compat.level(living).m_6263_(null, living.m_20185_(),
                    living.m_20186_(), living.m_20189_(),
                    ModSounds.BOOTS_STEP.get(),
                    net.minecraft.sounds.SoundSource.PLAYERS, 1.0F,
                    0.9F + living.m_21187_().nextFloat() * 0.2F);
        }
    }

    /**
     * Runs once per server tick for each living entity. Immunity ends inversion at once. The
     * antygravitacja effect or a forcing zone restarts it. Otherwise the stored tick counter drops
     * by one per tick until it reaches zero and inversion stops.
     */
    private static void driveInversion(LivingEntity living) {
        if (GravityManager.hasGravityImmunity(living)) {
            if (GravityManager.isInverted(living)) GravityManager.stopInversion(living);
            return;
        }
        // An INVERSION zone forces inversion on every living entity, while a FILTRATION zone
        // forces it only on entities that implement Enemy.
        boolean forcedByZone =
                GravityManager.inZone(living, GravityStructureEffect.INVERSION)
                        || (living instanceof net.minecraft.world.entity.monster.Enemy
                        && GravityManager.inZone(living, GravityStructureEffect.FILTRATION));
        if (living.m_21023_(ModEffects.antygrawitacja()) || forcedByZone) {
            int ticks = GravityStore.getTicks(living);
            // startInversion gets the stored count or 3, whichever is larger, e.g. a stored 0
            // gives 3 and a stored 40 keeps 40.
            GravityManager.startInversion(living, Math.max(ticks, 3));
            return;
        }
        int ticks = GravityStore.getTicks(living);
        // A zero or negative counter means no timed inversion is running, so nothing changes.
        if (ticks <= 0) return;
        // The pre-decrement lets a counter of 1 reach 0 and stop inversion instead of being
        // stored. A counter of 5 is stored back as 4.
        if (--ticks == 0) {
            GravityManager.stopInversion(living);
        } else {
            GravityStore.setTicks(living, ticks);
        }
    }

    /**
     * Utrzymuje odwróconą istotę przy suficie: zeruje licznik spadania,
     * obsługuje odbicie od trampoliny i kucanie gracza pod sufitem.
     */
    private static void stickToCeiling(LivingEntity living) {
        // Probes the entity's box m_142469_ raised by 0.1 with m_45756_, and negates the result to
        // get touchingCeiling.
        boolean touchingCeiling = !Compat.level(living).m_45756_(living,
                living.m_142469_().m_82386_(0.0, 0.1, 0.0));
        // Trampoline bounces and inverted-fall tracking happen only where f_46443_ is false.
        if (!Compat.level(living).f_46443_) {
            // odbicie od trampoliny przy suficie zeruje licznik odwróconego upadku
            if (touchingCeiling && living.m_20184_().f_82480_ >= 0.0
                    && PressureTrampolineBlock.tryBounceInverted(living,
                    GravityManager.invertedFallDistance(living))) {
                // After a bounce the inverted fall is reset and the rest of the method is skipped
                // for this tick, so the entity is not also pinned or moved.
                GravityManager.resetInvertedFall(living);
                return;
            }
            // Hands touchingCeiling to GravityManager on every server tick in which no bounce
            // happened.
            GravityManager.trackInvertedFall(living, touchingCeiling);
        }
        // The entity is pinned only while f_82480_ of its motion is zero or positive, so an entity
        // moving the other way is not held.
        if (touchingCeiling && living.m_20184_().f_82480_ >= 0.0) {
            living.m_6853_(true);
            Compat.resetFall(living);
        }
        // This second resetFall runs unconditionally, so f_19789_ is cleared on every tick for
        // inverted entities, whether they touch the ceiling or not.
        Compat.resetFall(living);
        // kucający gracz odsunięty od sufitu wraca do niego, jeśli nad nim jest miejsce
        if (living instanceof Player player
                && player.m_20089_() == net.minecraft.world.entity.Pose.CROUCHING
                && !touchingCeiling && living.m_20184_().f_82480_ >= 0.0
                && !Compat.level(living).m_45756_(living,
                living.m_142469_().m_82386_(0.0, 0.45, 0.0))) {
            // A crouching player who is not touching the ceiling, and whose box raised by 0.45
            // passes m_45756_, is moved 0.45 back toward the ceiling with m_6478_.
            living.m_6478_(net.minecraft.world.entity.MoverType.SELF,
                    new Vec3(0.0, 0.45, 0.0));
            living.m_6853_(true);
            Compat.resetFall(living);
        }
        // po puszczeniu skradania gracz wstaje, jeśli pod nim jest miejsce
        if (living instanceof Player player
                && player.m_20089_() == net.minecraft.world.entity.Pose.CROUCHING
                && !player.m_6144_()) {
            // m_82363_ extends the player's box by -0.35 on the middle axis. That is the room
            // probed below the player before a standing pose is allowed.
            net.minecraft.world.phys.AABB standingSpace =
                    player.m_142469_().m_82363_(0.0, -0.35, 0.0);
            // If the probe passes, the steps run in this order: shift 0.31 down, set STANDING,
            // call m_6210_, move 0.4 up with m_6478_, then clear the fall distance.
            if (Compat.level(player).m_45756_(player, standingSpace)) {
                player.m_6034_(player.m_20185_(), player.m_20186_() - 0.31,
                        player.m_20189_());
                player.m_20124_(net.minecraft.world.entity.Pose.STANDING);
                player.m_6210_();
                player.m_6478_(net.minecraft.world.entity.MoverType.SELF,
                        new Vec3(0.0, 0.4, 0.0));
                player.m_6853_(true);
                Compat.resetFall(player);
            }
        }
    }

    /** Skok w inwersji jest kierowany w dół */
    @SubscribeEvent
    public static void onJump(net.minecraftforge.event.entity.living.LivingEvent.LivingJumpEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if (!GravityManager.isInverted(entity)) return;
        Vec3 motion = entity.m_20184_();
        // Horizontal motion is kept and the vertical part is forced negative, so a jump of 0.42
        // becomes -0.42 and an already negative value keeps its size.
        entity.m_20334_(motion.f_82479_, -Math.abs(motion.f_82480_), motion.f_82481_);
    }

    /** Brak obrażeń od upadku w strefie bezpiecznego lądowania i w inwersji */
    @SubscribeEvent
    public static void onFall(net.minecraftforge.event.entity.living.LivingFallEvent event) {
        // While GravityManager reports a bypass, fall events pass through untouched, even in
        // safe-landing zones or inversion.
        if (GravityManager.isFallCancelBypassed()) return;
        LivingEntity entity = event.getEntityLiving();
        // A SAFE_LANDING zone cancels the fall for any entity, inverted or not.
        if (GravityManager.inZone(entity, GravityStructureEffect.SAFE_LANDING)) {
            event.setCanceled(true);
            return;
        }
        if (GravityManager.isInverted(entity)) event.setCanceled(true);
    }

    /** Zaklęcie grawitacyjnego uderzenia wyrzuca ofiarę w górę */
    @SubscribeEvent
    public static void onKnockBack(net.minecraftforge.event.entity.living.LivingKnockBackEvent event) {
        LivingEntity victim = event.getEntityLiving();
        // The attacker is the victim's m_142581_. With no attacker, or no gravity-strike level on
        // the attacker's m_21205_ stack, normal knockback stays.
        LivingEntity attacker = victim.m_142581_();
        if (attacker == null) return;
        int level = ModEnchantments.gravStrikeLevel(attacker.m_21205_(),
                Compat.level(victim));
        if (level <= 0) return;
        // zastępuje zwykły odrzut wyrzutem w górę
        event.setCanceled(true);
        // Launch speed starts at 0.6 and grows by 0.4 per level, so level 1 gives 1.0 and level 3
        // gives 1.8. It replaces only the vertical motion.
        double power = 0.6 + 0.4 * level;
        Vec3 motion = victim.m_20184_();
        victim.m_20334_(motion.f_82479_, power, motion.f_82481_);
        victim.f_19864_ = true;
    }

    /** Zapalanie antygrawitacyjnego TNT krzesiwem lub ładunkiem ogniowym */
    @SubscribeEvent
    public static void onRightClickBlock(net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock event) {
        net.minecraft.world.level.Level level = event.getWorld();
        net.minecraft.world.entity.player.Player player = event.getPlayer();
        net.minecraft.core.BlockPos pos = event.getPos();
        // Clicks on anything other than an AntiGravityTntBlock fall through to normal handling.
        if (!(level.m_8055_(pos).m_60734_() instanceof AntiGravityTntBlock)) return;

        net.minecraft.world.item.ItemStack stack = event.getItemStack();
        net.minecraft.world.item.Item item = stack.m_41720_();
        // Only the items f_42409_ and f_42613_ ignite the block. Any other held item leaves the
        // event alone.
        if (item != net.minecraft.world.item.Items.f_42409_
                && item != net.minecraft.world.item.Items.f_42613_) return;
        // Ignition and item use happen only where f_46443_ is false, but the event is cancelled on
        // both sides, so neither side runs the default click.
        if (!level.f_46443_) {
            AntiGravityTntBlock.ignite(level, pos);
            // Only f_42613_ is used up, one per ignition. It is kept when the player's m_150110_
            // has f_35937_ set, and used up when there is no player.
            if (item == net.minecraft.world.item.Items.f_42613_
                    && (player == null || !player.m_150110_().f_35937_)) {
                stack.m_41774_(1);
            }
        }
        event.setCanceled(true);
    }

    /** Otwieranie konsoli struktury grawitacyjnej */
    @SubscribeEvent
    public static void onConsoleClick(net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock event) {
        net.minecraft.world.level.Level level = event.getWorld();
        net.minecraft.world.entity.player.Player player = event.getPlayer();
        net.minecraft.core.BlockPos pos = event.getPos();
        // Cancels every click on the console block, including on the side that returns right
        // after.
        if (!level.m_8055_(pos).m_60713_(ModBlocks.GRAVITY_CONSOLE.get())) return;
        event.setCanceled(true);
        if (level.f_46443_ || player == null) return;
        // The core is found from the console position. A missing or invalid core only gets the
        // incomplete message, sent with the true flag to m_5661_.
        GravityStructureBlockEntity core = GravityStructureBlockEntity.findFromConsole(level, pos);
        if (core == null || !core.isValid()) {
            player.m_5661_(Compat.translatable("gui.antygravity.console.msg.incomplete"), true);
            return;
        }
        // The sound and the GUI need a ServerPlayer, and openConsole gets the core's m_58899_
        // position, not the console's.
        if (player instanceof net.minecraft.server.level.ServerPlayer sp) {
            level.m_5594_(null, pos, ModSounds.CONSOLE_OPEN.get(),
                    net.minecraft.sounds.SoundSource.BLOCKS, 1.0F, 1.0F);
            Compat.openConsole(sp, core.m_58899_());
        }
    }

    /** Odwraca wysokość oczu gracza w inwersji */
    @SubscribeEvent
    public static void onEntitySize(net.minecraftforge.event.entity.EntityEvent.Size event) {
        if (event.getEntity() instanceof Player player
                && GravityManager.isInverted(player)) {
            // Eye height is mirrored within the new height f_20378_, e.g. a height of 1.8 and an
            // eye height of 1.62 gives 0.18.
            event.setNewEyeHeight(event.getNewSize().f_20378_
                    - event.getNewEyeHeight());
        }
    }

    /** Wysyła stan inwersji graczowi, który zaczyna śledzić odwróconą istotę */
    @SubscribeEvent
    public static void onStartTracking(net.minecraftforge.event.entity.player.PlayerEvent.StartTracking event) {
        // Only a ServerPlayer who starts watching an inverted living target gets a packet,
        // carrying the target's m_142049_ id. No packet is sent for other targets.
        if (!(event.getEntity() instanceof net.minecraft.server.level.ServerPlayer watcher)) return;
        if (!(event.getTarget() instanceof LivingEntity target)) return;
        if (GravityManager.isInverted(target)) {
            Network.sendToPlayer(watcher, target.m_142049_(), true, false);
        }
    }

    /** Odrodzenie kończy inwersję */
    @SubscribeEvent
    public static void onRespawn(net.minecraftforge.event.entity.player.PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof net.minecraft.server.level.ServerPlayer sp) {
            // stopInversion runs on every ServerPlayer respawn, whether or not the player was
            // inverted.
            GravityManager.stopInversion(sp);
        }
    }

    /** Po zmianie wymiaru odświeża rozmiar i wysyła stan inwersji */
    @SubscribeEvent
    public static void onChangedDimension(net.minecraftforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof net.minecraft.server.level.ServerPlayer sp
                && GravityManager.isInverted(sp)) {
            // For an inverted player, m_6210_ is called first and then the player's own id is sent
            // with true and false.
            sp.m_6210_();
            Network.sendToPlayer(sp, sp.m_142049_(), true, false);
        }
    }

    /** Przywraca inwersję przy logowaniu, gdy gracz ma efekt antygrawitacji */
    @SubscribeEvent
    public static void onLogin(net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof net.minecraft.server.level.ServerPlayer sp
                && sp.m_21023_(ModEffects.antygrawitacja())) {
            // Login with the effect restarts inversion at 3 ticks through the three-argument
            // startInversion. After that, driveInversion renews it each tick while the effect
            // remains.
            GravityManager.startInversion(sp, 3, false);
        }
    }
}
