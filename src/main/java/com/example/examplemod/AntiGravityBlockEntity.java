/*
 * An entity that carries a block state and moves it straight up or down. Each tick it adds a
 * constant 0.04 to vertical velocity, upward while the synced rising flag is set and downward once
 * it clears, then moves and damps velocity by 0.98. On the server, rising ends when
 * BlockGravityManager reports the position as protected or the float counter runs out, and a
 * ceiling hit mid-rise places the block and registers it as stuck. Once falling, landing places
 * the block or drops it. Block state, start position and rising flag are synced entity data; the
 * float counter and age live only in fields and the saved tag.
 */
package com.example.examplemod;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class AntiGravityBlockEntity extends Entity {

    private static final double GRAVITY = 0.04;

    /**
     * These three accessors hold all synced state. m_8097_ gives them defaults: an empty state,
     * BlockPos.f_121853_ and rising true.
     */
    private static final EntityDataAccessor<Optional<BlockState>> DATA_BLOCK_STATE =
            SynchedEntityData.m_135353_(AntiGravityBlockEntity.class, EntityDataSerializers.f_135034_);
    private static final EntityDataAccessor<BlockPos> DATA_START_POS =
            SynchedEntityData.m_135353_(AntiGravityBlockEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<Boolean> DATA_RISING =
            SynchedEntityData.m_135353_(AntiGravityBlockEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Ticks of rising left. Only the server decrements it, once per tick while rising, so clients
     * see only DATA_RISING.
     */
    private int floatTicks;
    /**
     * Incremented every tick. Past 24000 the server drops and removes the entity, whether rising
     * or not.
     */
    public int time;

    public AntiGravityBlockEntity(EntityType<? extends AntiGravityBlockEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Rising is set only when floatTicks > 0, so zero or a negative count makes the block fall
     * from the first tick. The start position comes from m_142538_ after moving to x, y, z.
     */
    public AntiGravityBlockEntity(Level level, double x, double y, double z, BlockState state, int floatTicks) {
        this(ModEntities.ANTYGRAWITACYJNY_BLOK.get(), level);
        this.f_19850_ = true;
        this.m_6034_(x, y, z);
        this.m_20256_(Vec3.f_82478_);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.floatTicks = floatTicks;
        this.f_19804_.m_135381_(DATA_BLOCK_STATE, Optional.of(state));
        this.f_19804_.m_135381_(DATA_RISING, floatTicks > 0);
        this.f_19804_.m_135381_(DATA_START_POS, this.m_142538_());
    }

    public BlockState getBlockState() {
        // An empty optional falls back to the default state of Blocks.f_49992_. m_8119_ removes
        // the entity at once when this state satisfies m_60795_.
        return this.f_19804_.m_135370_(DATA_BLOCK_STATE).orElse(Blocks.f_49992_.m_49966_());
    }

    public BlockPos getStartPos() {
        return this.f_19804_.m_135370_(DATA_START_POS);
    }

    public boolean isRising() {
        return this.f_19804_.m_135370_(DATA_RISING);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_BLOCK_STATE, Optional.empty());
        this.f_19804_.m_135372_(DATA_START_POS, BlockPos.f_121853_);
        this.f_19804_.m_135372_(DATA_RISING, true);
    }

    @Override
    public void m_8119_() {
        if (getBlockState().m_60795_()) {
            this.m_146870_();
            return;
        }
        this.time++;

        boolean rising = isRising();
        // Example from rest while rising: velocity becomes 0.04, the damping below leaves 0.0392,
        // and the next tick starts at 0.0792.
        if (!this.m_20068_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, rising ? GRAVITY : -GRAVITY, 0.0D));
        }
        // Captured before the move so the ceiling branch only fires when the collision came from
        // moving upward.
        double vyBefore = this.m_20184_().f_82480_;
        this.m_6478_(MoverType.SELF, this.m_20184_());

        // Only the side where f_46443_ is false changes the flag, places blocks or removes the
        // entity; clients only simulate motion.
        if (!Compat.level(this).f_46443_) {
            if (rising) {
                // A protected position ends the rise immediately and zeroes the counter, so a
                // later save reloads the block as falling.
                if (BlockGravityManager.isBlockGravityProtected(Compat.level(this), this.m_142538_())) {
                    this.floatTicks = 0;
                    this.f_19804_.m_135381_(DATA_RISING, false);
                } else if (--this.floatTicks <= 0) {
                    // Float time ran out — fall back down
                    this.f_19804_.m_135381_(DATA_RISING, false);
                } else if (this.f_19863_ && vyBefore > 0.0D) {
                    // Bumped the ceiling mid-rise — stick in place
                    stickToCeiling();
                }
            } else if (Compat.onGround(this)) {
                // Reached only when not rising.
                land();
            } else if (this.m_20186_() < Compat.level(this).m_141937_() - 16) {
                // The block fell more than 16 below m_141937_ without landing.
                dropAndDiscard();
            }

            if (this.time > 24000) {
                dropAndDiscard();
            }
        }

        this.m_20256_(this.m_20184_().m_82490_(0.98D));
    }

    /**
     * Places the block in its own position, or the one below when that is not replaceable, with
     * flag 3. It registers a fall time of the current m_46467_ plus the remaining float ticks, at
     * least 1; at time 1000 with 30 ticks left that is 1030. If neither position is replaceable or
     * the set fails, the block is dropped instead.
     */
    private void stickToCeiling() {
        BlockPos pos = this.m_142538_();
        if (!Compat.replaceable(Compat.level(this).m_8055_(pos))) {
            pos = pos.m_7495_();
        }
        BlockState state = getBlockState();
        if (Compat.replaceable(Compat.level(this).m_8055_(pos))
                && Compat.level(this).m_7731_(pos, state, 3)) {
            long fallTime = Compat.level(this).m_46467_() + Math.max(floatTicks, 1);
            BlockGravityManager.registerStuck((ServerLevel) Compat.level(this), pos, state, fallTime);
            this.m_146870_();
        } else {
            dropAndDiscard();
        }
    }

    /**
     * Velocity is scaled by (0.7, -0.5, 0.7) before any check. Over Blocks.f_50110_ the entity
     * returns early and stays alive. Otherwise the block is placed only if the spot is
     * replaceable, m_60710_ passes and the set succeeds; any other case drops it.
     */
    private void land() {
        BlockPos pos = this.m_142538_();
        BlockState current = Compat.level(this).m_8055_(pos);
        this.m_20256_(this.m_20184_().m_82542_(0.7D, -0.5D, 0.7D));

        if (current.m_60713_(Blocks.f_50110_)) {
            return;
        }

        BlockState state = getBlockState();
        if (Compat.replaceable(current) && state.m_60710_(Compat.level(this), pos)
                && Compat.level(this).m_7731_(pos, state, 3)) {
            this.m_146870_();
        } else {
            dropAndDiscard();
        }
    }

    private void dropAndDiscard() {
        // The item is spawned only when game rule f_46137_ is true; the entity is removed either
        // way.
        if (Compat.level(this).m_46469_().m_46207_(GameRules.f_46137_)) {
            this.m_19998_(getBlockState().m_60734_());
        }
        this.m_146870_();
    }

    @Override
    public Packet<?> m_5654_() {
        // Uses Forge's spawn packet, which is needed for a mod entity type to appear on clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public boolean m_6097_() {
        return false;
    }

    @Override
    public boolean m_6087_() {
        // True until m_146910_ reports the entity removed.
        return !this.m_146910_();
    }

    @Override
    public boolean m_6051_() {
        return false;
    }

    @Override
    protected Entity.MovementEmission m_142319_() {
        return Entity.MovementEmission.NONE;
    }

    /**
     * DATA_START_POS is not written, so it is not restored from the tag.
     */
    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128365_("BlockState", NbtUtils.m_129202_(getBlockState()));
        tag.m_128405_("FloatTicks", this.floatTicks);
        tag.m_128405_("Time", this.time);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        BlockState state = NbtUtils.m_129241_(tag.m_128469_("BlockState"));
        this.f_19804_.m_135381_(DATA_BLOCK_STATE, Optional.of(state));
        this.floatTicks = tag.m_128451_("FloatTicks");
        this.time = tag.m_128451_("Time");
        // Rising is recomputed from the counter rather than stored, so a block saved while falling
        // (counter at 0 or below) resumes falling.
        this.f_19804_.m_135381_(DATA_RISING, floatTicks > 0);
    }
}
