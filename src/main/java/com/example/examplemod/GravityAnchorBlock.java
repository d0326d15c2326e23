/*
 * Gravity anchor block with a three-part stacked collision shape and a GravityAnchorBlockEntity
 * for each placed block. In m_7100_ it spawns particles above itself that drift downward, and now
 * and then plays a hum. The particle and sound helpers take random floats already drawn, so
 * m_7100_ alone uses the Random.
 */
package com.example.examplemod;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/** Kotwica grawitacyjna */
public class GravityAnchorBlock extends Block implements EntityBlock {

    /**
     * Joins three boxes in 16-unit block coordinates: a full-width base from 0 to 4 high, a
     * narrower column inset by 2 from 4 to 12, and a top slab inset by 1 from 12 to 16.
     */
    private static final VoxelShape SHAPE = Shapes.m_83124_(
            Block.m_49796_(0, 0, 0, 16, 4, 16),
            Block.m_49796_(2, 4, 2, 14, 12, 14),
            Block.m_49796_(1, 12, 1, 15, 16, 15));

    public GravityAnchorBlock(BlockBehaviour.Properties props) { super(props); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level,
                              BlockPos pos, CollisionContext ctx) {
        // The same combined SHAPE is returned for every state and context.
        return SHAPE;
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed anchor gets its own block entity, built from its position and state.
        return new GravityAnchorBlockEntity(pos, state);
    }

    @Override
    public void m_7100_(BlockState state, Level level, BlockPos pos,
                        Random rnd) {
        // Three particles per call, each with its own pair of random offsets.
        for (int i = 0; i < 3; i++) {
            pullParticle(level, pos, rnd.nextFloat(), rnd.nextFloat());
        }
        // losowy szum kotwicy
        if (rnd.nextInt(12) == 0) {
            // nextInt(12) == 0 gives a 1 in 12 chance of a hum on each call.
            hum(level, pos, rnd.nextFloat());
        }
    }

    private static void hum(Level level, BlockPos pos, float rand) {
        // The sound plays at the block center with volume 1 and a pitch from 0.9 to 1.1 taken from
        // rand. The last argument to m_7785_ is false.
        level.m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5,
                pos.m_123343_() + 0.5, ModSounds.ANCHOR_HUM.get(),
                SoundSource.BLOCKS, 1.0F, 0.9F + rand * 0.2F, false);
    }

    /** cząstka nad blokiem ciągnięta w dół */
    private static void pullParticle(Level level, BlockPos pos,
                                     float offsetX, float offsetZ) {
        // Spawns at the top center of the block. Offsets in [0, 1) become horizontal speeds from
        // -0.6 to 0.6 (e.g. 0.75 gives 0.3), with a fixed vertical speed of -0.35.
        level.m_7106_(ParticleTypes.f_123760_,
                pos.m_123341_() + 0.5, pos.m_123342_() + 1.0,
                pos.m_123343_() + 0.5,
                (offsetX - 0.5) * 1.2, -0.35, (offsetZ - 0.5) * 1.2);
    }
}
