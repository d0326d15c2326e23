/*
 * Drives the core of a multiblock structure. Every 20 ticks on the server it checks fixed offset
 * tables around its position, flips between valid and invalid, and keeps GravityStructureManager
 * registered with the current effect and tier. Tier and effect are written to the tag and reach
 * clients through a block update and a data packet. On the client, clientTick eases openProgress
 * toward 1 while tier is above 0 and toward 0 otherwise, and from that progress it derives spin,
 * pulse, particles and sounds, which are exposed through the public fields. findFromConsole lets
 * code holding only a console position reach the core.
 */
package com.example.examplemod;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Rdzeń struktury grawitacyjnej.
 *
 * ─── ALGORYTM WALIDACJI MULTIBLOKU ────────────────────────────────────────────
 * Offsety liczone względem rdzenia (0,0,0):
 *
 *   Warstwa 1  y=-2  — 3×3 gravitium block + 4 punkty (0,±2) i (±2,0):
 *                      dokładnie jeden gravity console, reszta gravitium block
 *   Warstwa 2  y=-1  — 4 narożne gravitium slab + 4 bloki L2_GLASS w krzyżu
 *   Warstwa 3  y=0   — 4 bloki L3_GLASS wokół rdzenia
 *   Warstwa 4  y=1   — 4 bloki L4_GLASS w krzyżu
 *   Warstwa 5  y=2   — gravitium block w kształcie rombu (13 bloków, Manhattan <= 2)
 *   Warstwa 6  y=3   — gravitium block krzyż 5 bloków (narożniki puste)
 *
 * ─── TIER ─────────────────────────────────────────────────────────────────────
 * Tier 0 — struktura nieaktywna. Po udanej walidacji tier 0 zmienia się na 1;
 * tier i efekt można zmienić przez setTier / setEffect.
 */
public class GravityStructureBlockEntity extends BlockEntity {

    // === KONFIGURACJA MULTIBLOKU ===

    // Warstwa 1: gravitium block 3×3, poziom -2
    private static final int[][] L1_CORE = {
        {-1,-2,-1},{0,-2,-1},{1,-2,-1},
        {-1,-2, 0},{0,-2, 0},{1,-2, 0},
        {-1,-2, 1},{0,-2, 1},{1,-2, 1},
    };
    // 4 punkty na obrzeżu L1: jeden gravity console, reszta gravitium block
    private static final int[][] L1_POINTS = {{0,-2,-2},{0,-2,2},{-2,-2,0},{2,-2,0}};

    // Warstwa 2: 4 slaby po rogach + 4 glass jako "krzyż" (cztery kierunki)
    private static final int[][] L2_SLABS = {{-1,-1,-1},{1,-1,-1},{-1,-1,1},{1,-1,1}};
    private static final int[][] L2_GLASS = {{0,-1,-1},{-1,-1,0},{1,-1,0},{0,-1,1}};

    // Warstwa 3: glass krzyż o promieniu 1 (4 bloki, centrum = rdzeń)
    private static final int[][] L3_GLASS = {{0,0,-1},{-1,0,0},{1,0,0},{0,0,1}};

    // Warstwa 4: glass krzyż o promieniu 1 (4 bloki)
    private static final int[][] L4_GLASS = {{0,1,-1},{-1,1,0},{1,1,0},{0,1,1}};

    // Warstwa 5: gravitium diament — Manhattanowa odległość <= 2
    private static final int[][] L5_DIAMOND = {
        {-1,2,-1},{0,2,-1},{1,2,-1},
        {-1,2, 0},{0,2, 0},{1,2, 0},
        {-1,2, 1},{0,2, 1},{1,2, 1},
        { 0,2,-2},{0,2, 2},{-2,2,0},{2,2,0},
    };

    // Warstwa 6: gravitium krzyż promień 1 (centrum + cztery ramiona)
    private static final int[][] L6_PLUS = {
        {0,3,-1},{-1,3,0},{0,3,0},{1,3,0},{0,3,1},
    };

    // Punkty emisji cząstek i dźwięków na narożnikach warstwy 2
    private static final int[][] STAB = {{-1,-1,-1},{1,-1,-1},{-1,-1,1},{1,-1,1}};

    // Flat lista punktów źródłowych cząstek przepływu
    private static final int[][] FLOW_SOURCES = concat(L1_CORE, L1_POINTS, L5_DIAMOND, L6_PLUS);

    // === STAN ===
    private int tier = 0;           // 0 = nieaktywna
    /**
     * Written only by setEffect, by loading from the tag, and by serverTick, which resets it to
     * NONE together with tier 0 when a valid structure stops passing the check.
     */
    private GravityStructureEffect effect = GravityStructureEffect.NONE;
    private boolean valid = false;  // czy struktura przeszła ostatnią walidację

    // === STAN RENDERERA ===
    public float openProgress = 0;
    /**
     * Holds openProgress as it was before the current client tick, so readers can blend the
     * previous and current values.
     */
    public float openProgressO = 0;
    /**
     * Set to 1 when the tier or effect changes, then lowered by 0.04 per client tick, so it
     * reaches 0 after 25 ticks.
     */
    public float pulse = 0;
    /**
     * Grows on every client tick and is pulled back by 3600 once it passes 3600.
     */
    public float shellSpin = 0;
    public float shellSpinO = 0;
    /**
     * Counts client ticks for this instance; the value 1 marks the first tick.
     */
    private int clientAge = 0;
    /**
     * -1 and null mean nothing has been observed yet; the change check in clientTick requires
     * seenEffect to be non-null, so the first tick never fires a burst.
     */
    private int seenTier = -1;
    private GravityStructureEffect seenEffect = null;

    // === RENDERAABB ===
    public static AABB renderBox(BlockPos pos) {
        // Covers the 3×3×3 block cube centred on the core: each axis runs from one below the
        // core's coordinate to two above it, spanning blocks pos-1, pos and pos+1.
        return new AABB(
            pos.m_123341_() - 1, pos.m_123342_() - 1, pos.m_123343_() - 1,
            pos.m_123341_() + 2, pos.m_123342_() + 2, pos.m_123343_() + 2
        );
    }

    @Override
    public AABB getRenderBoundingBox() { return renderBox(m_58899_()); }

    // === SMOOTH ===
    public static float smooth(float edge0, float edge1, float x) {
        // Clamps the normalised position to 0..1 and applies 3t² − 2t³, so the result eases from 0
        // at edge0 to 1 at edge1; for example, smooth(0, 0.35, 0.175) gives t = 0.5 and returns
        // 0.5.
        float t = Mth.m_14036_((x - edge0) / (edge1 - edge0), 0f, 1f);
        return t * t * (3f - 2f * t);
    }

    @SafeVarargs
    private static int[][] concat(int[][]... arrays) {
        // Sizes the result first, then copies the row references in argument order, so the rows
        // are shared with the source tables; FLOW_SOURCES ends up with 9 + 4 + 13 + 5 = 31
        // entries.
        int total = 0;
        for (int[][] a : arrays) total += a.length;
        int[][] result = new int[total][];
        int i = 0;
        for (int[][] a : arrays) for (int[] v : a) result[i++] = v;
        return result;
    }

    // === KONSTRUKTOR ===
    public GravityStructureBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GRAVITY_STRUCTURE.get(), pos, state);
    }

    // === GETTERS ===
    public int getTier() { return tier; }
    public GravityStructureEffect getEffect() { return effect; }
    public boolean isValid() { return valid; }

    /** Ustawia efekt i od razu re-rejestruje w managerze. */
    public void setEffect(GravityStructureEffect newEffect) {
        this.effect = newEffect;
        // m_6596_ runs before reregister, which registers only while the structure is valid but
        // always syncs.
        m_6596_();
        reregister();
    }

    /** Ustawia tier i re-rejestruje w managerze. */
    public void setTier(int newTier) {
        this.tier = newTier;
        m_6596_();
        reregister();
    }

    /**
     * Registers only while the last check passed and f_46443_ is false. Otherwise the new value
     * still reaches clients through sync, and serverTick registers the stored tier and effect once
     * the structure validates.
     */
    private void reregister() {
        Level lvl = m_58904_();
        if (valid && lvl != null && !lvl.f_46443_) {
            GravityStructureManager.register(lvl, m_58899_(), effect, tier);
        }
        sync();
    }

    private void sync() {
        Level lvl = m_58904_();
        // Sends the block update with the unchanged state only when the level exists and f_46443_
        // is false; before the entity has a level, nothing happens.
        if (lvl != null && !lvl.f_46443_) {
            lvl.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
        }
    }

    // === TICK SERWERA ===
    public static void serverTick(Level level, BlockPos pos, BlockState state, GravityStructureBlockEntity be) {
        // Only ticks where m_46467_() is a multiple of 20 go on to validate; all other ticks
        // return at once.
        if (level.m_46467_() % 20 != 0) return;
        boolean newValid = be.validateStructure();
        boolean changed  = newValid != be.valid;
        // On the false-to-true edge the charge sound plays and a tier of 0 becomes 1, while a
        // nonzero tier already held is kept. On the true-to-false edge tier and effect are reset,
        // so a rebuilt structure starts again at tier 1 with NONE.
        if (newValid && !be.valid) {
            level.m_5594_(null, pos, ModSounds.CORE_CHARGE.get(), SoundSource.BLOCKS, 1f, 1f);
            if (be.tier == 0) be.tier = 1; // domyślny tier po aktywacji
        } else if (!newValid && be.valid) {
            level.m_5594_(null, pos, ModSounds.CORE_DEACTIVATE.get(), SoundSource.BLOCKS, 1f, 1f);
            be.tier   = 0;
            be.effect = GravityStructureEffect.NONE;
        }
        // valid is not written to the tag, so after a load it starts false and the first passing
        // check counts as an activation, playing the charge sound.
        be.valid = newValid;
        be.m_6596_();
        // Clients get a block update here only on a validity change; setTier and setEffect sync
        // their own changes.
        if (changed) be.sync();
        // Registration is repeated on every passing check, not only on the edge, and carries the
        // current effect and tier; every failing check unregisters.
        if (newValid) {
            GravityStructureManager.register(level, pos, be.effect, be.tier);
        } else {
            GravityStructureManager.unregister(level, pos);
        }
    }

    /** Rozbity rdzeń zdejmuje swoją strefę. */
    @Override
    public void m_7651_() {
        super.m_7651_();
        Level lvl = m_58904_();
        if (lvl != null && !lvl.f_46443_) GravityStructureManager.unregister(lvl, m_58899_());
    }

    // === WALIDACJA MULTIBLOKU ===
    /**
     * Sprawdza 6-warstwową strukturę wokół rdzenia.
     *
     * @return true jeśli wszystkie warstwy są kompletne
     */
    public boolean validateStructure() {
        // Layers are checked from the bottom up and the method stops at the first mismatch, so any
        // wrong block, or a null level, gives false.
        Level level = m_58904_();
        if (level == null) return false;
        BlockPos c = m_58899_();

        // --- Poziom -2: warstwa 1 ---
        if (!allAre(level, c, L1_CORE, ModBlocks.GRAVITIUM_BLOCK.get()))  return false;

        // Sprawdzenie punktów console: dokładnie 1 musi być gravity console,
        // reszta musi być gravitium block
        int consoleCount = 0;
        // Each rim point must hold either the console or a gravitium block, and any other block
        // fails at once. The count then rejects zero consoles or two or more; for example,
        // consoles at both (0,-2,-2) and (0,-2,2) give 2 and fail.
        for (int[] off : L1_POINTS) {
            BlockState s = level.m_8055_(c.m_142082_(off[0], off[1], off[2]));
            if (s.m_60713_(ModBlocks.GRAVITY_CONSOLE.get())) {
                consoleCount++;
            } else if (!s.m_60713_(ModBlocks.GRAVITIUM_BLOCK.get())) {
                return false;
            }
        }
        if (consoleCount != 1) return false;

        // --- Poziom -1: warstwa 2 ---
        if (!allAre(level, c, L2_SLABS, ModBlocks.GRAVITIUM_SLAB.get()))  return false;
        // Layers 2 to 4 all require Blocks.f_50210_ at their cross offsets, checked through
        // allAreBlock.
        if (!allAreBlock(level, c, L2_GLASS, Blocks.f_50210_))            return false;

        // --- Poziom 0: warstwa 3 — tylko krzyż glass ---
        if (!allAreBlock(level, c, L3_GLASS, Blocks.f_50210_))            return false;

        // --- Poziom +1: warstwa 4 — krzyż glass wyżej ---
        if (!allAreBlock(level, c, L4_GLASS, Blocks.f_50210_))            return false;

        // --- Poziom +2: warstwa 5 — gravitium diament ---
        if (!allAre(level, c, L5_DIAMOND, ModBlocks.GRAVITIUM_BLOCK.get())) return false;

        // --- Poziom +3: warstwa 6 — gravitium krzyż ---
        if (!allAre(level, c, L6_PLUS, ModBlocks.GRAVITIUM_BLOCK.get())) return false;

        return true;
    }

    /**
     * Returns false at the first offset whose state is not of the given block; an empty offset
     * table returns true.
     */
    private static boolean allAre(Level level, BlockPos c, int[][] offsets, Block type) {
        for (int[] off : offsets) {
            if (!level.m_8055_(c.m_142082_(off[0], off[1], off[2])).m_60713_(type)) return false;
        }
        return true;
    }

    private static boolean allAreBlock(Level level, BlockPos c, int[][] offsets, Block type) {
        return allAre(level, c, offsets, type);
    }

    // === TICK KLIENTA — CINEMATIC REVEAL ===
    public static void clientTick(Level level, BlockPos pos, BlockState state, GravityStructureBlockEntity be) {
        be.clientAge++;
        // On the first client tick an already active core jumps straight to fully open, so loading
        // into an active structure does not replay the reveal or its sounds.
        if (be.clientAge == 1 && be.tier > 0) {
            be.openProgress = 1f; be.openProgressO = 1f;
        }
        be.openProgressO = be.openProgress;
        float target = be.tier > 0 ? 1f : 0f;
        // Progress moves toward the target by at most 0.02 per tick when opening and 0.04 per tick
        // when closing, so a full reveal takes 50 ticks and a full close takes 25.
        be.openProgress += Mth.m_14036_(target - be.openProgress, -0.04f, 0.02f);
        be.pulse = Math.max(0f, be.pulse - 0.04f);
        float p = be.openProgress;
        be.shellSpinO = be.shellSpin;
        // Speed per tick is 0.4 plus a hump early in the reveal plus a steady part once open: 0.4
        // at p = 0, about 0.4 + 6·0.945 ≈ 6.07 at p = 0.3, and 0.4 + 1.4 = 1.8 at p = 1.
        be.shellSpin += 0.4f
                + 6.0f * smooth(0f, 0.35f, p) * (1f - smooth(0.3f, 0.6f, p))
                + 1.4f * smooth(0.45f, 0.9f, p);
        // Both values drop by 3600 together, so their difference, and any blend between them, is
        // unchanged by the wrap.
        if (be.shellSpin > 3600f) { be.shellSpin -= 3600f; be.shellSpinO -= 3600f; }

        double cx = pos.m_123341_() + 0.5, cy = pos.m_123342_() + 0.5, cz = pos.m_123343_() + 0.5;
        // Crossing 0.45 upward plays the big burst with the unlock and lift sounds; crossing
        // downward plays the lock sound. The clientAge > 2 condition keeps both quiet during the
        // first two ticks.
        if (be.openProgressO < 0.45f && be.openProgress >= 0.45f && be.clientAge > 2) {
            burst(level, pos, true);
            level.m_7785_(cx, cy, cz, ModSounds.CORE_UNLOCK.get(),  SoundSource.BLOCKS, 1f, 1f, false);
            level.m_7785_(cx, cy, cz, ModSounds.CORE_LIFT.get(),    SoundSource.BLOCKS, 1f, 1f, false);
        }
        if (be.openProgressO > 0.45f && be.openProgress <= 0.45f && be.clientAge > 2) {
            level.m_7785_(cx, cy, cz, ModSounds.CORE_LOCK.get(), SoundSource.BLOCKS, 1f, 1f, false);
        }
        // A tier or effect change fires a burst and sets pulse, but only when the old and new
        // tiers are both above 0 and clientAge exceeds 40. The burst is the big one only when the
        // tier rose.
        if (be.seenEffect != null && be.clientAge > 40
                && be.seenTier > 0 && be.tier > 0
                && (be.tier != be.seenTier || be.effect != be.seenEffect)) {
            burst(level, pos, be.tier > be.seenTier);
            be.pulse = 1f;
        }
        // These are updated every tick, even at tier 0, so a core that passes through tier 0 never
        // registers a change when it comes back.
        be.seenTier   = be.tier;
        be.seenEffect = be.effect;
        // An inactive core stops here, so it gets no flow particles, corner particles or ambient
        // sounds.
        if (be.tier <= 0) return;

        Random rand = level.f_46441_;

        // While less than half open, three particles spawn per tick. After that, one spawns with
        // chance 0.35 + 0.15·tier: 0.5 at tier 1, 0.8 at tier 3, and certain from tier 5 up.
        int bursts = be.openProgress < 0.5f ? 3
                : (rand.nextFloat() < (0.35f + 0.15f * be.tier) ? 1 : 0);
        for (int b = 0; b < bursts; b++) {
            // A random structure offset, jittered by ±0.5 on each axis and lowered by 1 in y, is
            // passed as the velocity arguments of a particle spawned at the core centre.
            int[] off = FLOW_SOURCES[rand.nextInt(FLOW_SOURCES.length)];
            double sx = off[0] + rand.nextDouble() - 0.5;
            double sy = off[1] + rand.nextDouble() - 0.5;
            double sz = off[2] + rand.nextDouble() - 0.5;
            level.m_7106_(ParticleTypes.f_123760_, cx, cy, cz, sx, sy - 1.0, sz);
        }
        for (int[] fp : STAB) {
            // Once more than 0.6 open, each corner has a 7% chance per tick. Its particle starts
            // 0.7 above the corner block's lower face, which is 0.3 below the core's base, and
            // rises at 0.025 to 0.04.
            if (be.openProgress > 0.6f && rand.nextFloat() < 0.07f) {
                level.m_7106_(ParticleTypes.f_123789_,
                        cx + fp[0] + (rand.nextDouble() - 0.5) * 0.3,
                        pos.m_123342_() + fp[1] + 0.7,
                        cz + fp[2] + (rand.nextDouble() - 0.5) * 0.3,
                        0, 0.025 + rand.nextDouble() * 0.015, 0);
            }
        }
        // The hum plays when m_46467_() is a multiple of 80, with pitch 0.95 + 0.05·tier, which is
        // 1.0 at tier 1.
        if (level.m_46467_() % 80 == 0) {
            level.m_7785_(cx, cy, cz, ModSounds.CORE_HUM.get(),
                    SoundSource.BLOCKS, 1f, 0.95f + 0.05f * be.tier, false);
        }
        // Once past 0.6 open, this plays about once per 40 ticks at a random corner, with pitch
        // between 0.9 and 1.1.
        if (be.openProgress > 0.6f && rand.nextInt(40) == 0) {
            int[] fp = STAB[rand.nextInt(STAB.length)];
            level.m_7785_(cx + fp[0], cy + fp[1] + 0.2, cz + fp[2],
                    ModSounds.CORE_FIRE.get(), SoundSource.BLOCKS, 1f, 0.9f + rand.nextFloat() * 0.2f, false);
        }
    }

    /**
     * Spreads n particles evenly around a horizontal ring at the core centre: big gives 32 at
     * speed 0.22 (11.25° apart) and small gives 20 at 0.15 (18° apart), each with a small random
     * vertical drift. Each corner then emits 6 or 3 rising particles.
     */
    private static void burst(Level level, BlockPos pos, boolean big) {
        Random rand = level.f_46441_;
        double cx = pos.m_123341_() + 0.5, cy = pos.m_123342_() + 0.5, cz = pos.m_123343_() + 0.5;
        int n = big ? 32 : 20; double speed = big ? 0.22 : 0.15;
        for (int i = 0; i < n; i++) {
            double a = 2 * Math.PI * i / n;
            level.m_7106_(ParticleTypes.f_123810_, cx, cy, cz,
                    Math.cos(a) * speed, (rand.nextDouble() - 0.5) * 0.04, Math.sin(a) * speed);
        }
        for (int[] fp : STAB) {
            for (int k = 0; k < (big ? 6 : 3); k++) {
                level.m_7106_(ParticleTypes.f_123789_, cx + fp[0], pos.m_123342_() + fp[1] + 0.7, cz + fp[2],
                        (rand.nextDouble() - 0.5) * 0.02, 0.05 + rand.nextDouble() * 0.03, (rand.nextDouble() - 0.5) * 0.02);
            }
        }
    }

    // === PERSYSTENCJA ===

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Only Tier and Effect are stored; valid is always recomputed by serverTick.
        super.m_183515_(tag);
        tag.m_128405_("Tier", tier);
        tag.m_128359_("Effect", effect.name());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        tier   = tag.m_128451_("Tier");
        // The effect is read back through GravityStructureEffect.byName from the enum name written
        // by m_183515_.
        effect = GravityStructureEffect.byName(tag.m_128461_("Effect"));
    }

    @Override
    public CompoundTag m_5995_() {
        // Builds a fresh tag with the same Tier and Effect keys that m_142466_ reads, without
        // calling super.
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Tier", tier);
        tag.m_128359_("Effect", effect.name());
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    // === STATIC HELPER: lookup BE from console position ===
    public static GravityStructureBlockEntity findFromConsole(Level level, BlockPos consolePos) {
        // The structure core sits above the console. Scan nearby.
        for (int dy = 1; dy <= 3; dy++)
            for (int dx = -2; dx <= 2; dx++)
                for (int dz = -2; dz <= 2; dz++) {
                    // Scans 75 positions, one to three blocks above the console and up to 2 blocks
                    // away horizontally, and returns the first core found in order of dy, then dx,
                    // then dz, or null. A console at rim offset (0,-2,-2) has its core at
                    // (0,+2,+2) from itself, which lies inside the scan.
                    BlockPos check = consolePos.m_142082_(dx, dy, dz);
                    BlockEntity be = level.m_7702_(check);
                    if (be instanceof GravityStructureBlockEntity gsbe) return gsbe;
                }
        return null;
    }
}
