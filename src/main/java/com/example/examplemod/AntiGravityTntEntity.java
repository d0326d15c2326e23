/*
 * A primed explosive that rises instead of falling. spawn places it with a small random sideways
 * push and an 80-tick fuse. Each tick it first shifts down out of any overlap, adds 0.045 upward,
 * moves, and on a vertical collision while moving up treats itself as resting against a ceiling.
 * On the first tick of contact the server plays a bump sound, and horizontal motion is damped. At
 * fuse zero it is removed and the server explodes it near its top with power 4. swellScale and
 * renderDrop supply the renderer's size and offset.
 */
package com.example.examplemod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AntiGravityTntEntity extends PrimedTnt {

    private static final double RISE = 0.045;
    /**
     * Height used to place sounds and the explosion at the top of the block, and to keep the
     * rendered top fixed.
     */
    public static final float HEIGHT = 0.98F;

    public AntiGravityTntEntity(EntityType<? extends PrimedTnt> type, Level level) {
        super(type, level);
    }

    public static void spawn(Level level, double x, double y, double z) {
        AntiGravityTntEntity tnt = new AntiGravityTntEntity(ModEntities.ANTYGRAVITY_TNT.get(), level);
        tnt.m_6034_(x, y, z);
        // A random angle on the horizontal circle gives a 0.02 sideways push, plus 0.1 upward.
        double angle = level.f_46441_.nextDouble() * Math.PI * 2.0D;
        tnt.m_20334_(-Math.sin(angle) * 0.02D, 0.1D, -Math.cos(angle) * 0.02D);
        tnt.m_32085_(80);
        tnt.f_19854_ = x;
        tnt.f_19855_ = y;
        tnt.f_19856_ = z;
        level.m_7967_(tnt);
        level.m_6263_(null, x, y, z, SoundEvents.f_12512_, SoundSource.BLOCKS, 1.0F, 1.0F);
        level.m_6263_(null, x, y, z, ModSounds.TNT_LIFT.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    @Override
    public void m_8119_() {
        unstick();
        if (!this.m_20068_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, RISE, 0.0D));
        }
        // Taken before the move so the bump sound fires only when contact starts, not on every
        // tick against the ceiling.
        boolean wasResting = Compat.onGround(this);
        double wantedY = this.m_20184_().f_82480_;
        this.m_6478_(MoverType.SELF, this.m_20184_());

        boolean resting = this.f_19863_ && wantedY > 0.0D;
        if (resting && !wasResting) {
            this.f_19812_ = true;
            if (!Compat.level(this).f_46443_) {
                Compat.level(this).m_6263_(null, this.m_20185_(), this.m_20186_() + HEIGHT, this.m_20189_(),
                        ModSounds.TNT_BUMP.get(), SoundSource.BLOCKS, 1.0F,
                        0.9F + this.f_19796_.nextFloat() * 0.2F);
            }
        }
        // The stored flag is true only while pressed upward against something.
        this.m_6853_(resting);

        Vec3 d = this.m_20184_();
        // On a vertical collision, damp horizontal motion and stop vertical motion
        if (this.f_19863_) d = new Vec3(d.f_82479_ * 0.4D, 0.0D, d.f_82481_ * 0.4D);
        this.m_20256_(d.m_82490_(0.98D));

        // The fuse drops by one each tick on both sides.
        int fuse = this.m_32100_() - 1;
        this.m_32085_(fuse);
        if (fuse <= 0) {
            this.m_146870_();
            if (!Compat.level(this).f_46443_) {
                // The explosion sits at y + 0.98 - 0.0625, that is y + 0.9175.
                Compat.explodeTnt(this, Compat.level(this),
                        this.m_20185_(), this.m_20186_() + HEIGHT - 0.0625D, this.m_20189_(), 4.0F);
            }
        } else if (Compat.level(this).f_46443_) {
            Compat.level(this).m_7106_(ParticleTypes.f_123762_,
                    this.m_20185_(), this.m_20186_() - 0.1D, this.m_20189_(),
                    0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Does nothing if the bounding box already fits. Otherwise it tries shifting down in 1/16
     * steps up to a full block. If the first free offset is 3/16, it moves down 0.1875 and zeroes
     * vertical velocity. If no step fits, it stays put.
     */
    private void unstick() {
        Level level = Compat.level(this);
        if (level.m_45756_(this, this.m_142469_())) return;
        for (int i = 1; i <= 16; i++) {
            double dy = i / 16.0D;
            if (level.m_45756_(this, this.m_142469_().m_82386_(0.0D, -dy, 0.0D))) {
                this.m_6034_(this.m_20185_(), this.m_20186_() - dy, this.m_20189_());
                this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D));
                return;
            }
        }
    }

    // Swell factor over the last ten ticks of the fuse.
    public static float swellScale(float fuseLeft) {
        // Example: 5 ticks left gives f = 0.5, raised to the fourth power is 0.0625, so the scale
        // is 1.01875. At 0 ticks the scale reaches 1.3.
        if (fuseLeft >= 10.0F) return 1.0F;
        float f = Mth.m_14036_(1.0F - fuseLeft / 10.0F, 0.0F, 1.0F);
        f *= f;
        f *= f;
        return 1.0F + f * 0.3F;
    }

    // Offset that keeps the top of the swollen block at HEIGHT above the entity position.
    public static float renderDrop(float fuseLeft) {
        // At scale 1 this is 0.02; at scale 1.3 it is 0.5 + 0.65 - 0.98 = 0.17.
        return 0.5F + 0.5F * swellScale(fuseLeft) - HEIGHT;
    }
}
