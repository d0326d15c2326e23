/*
 * Runs entities through real level ticks and checks how the mod's movement mixins change them when
 * gravity is inverted. In each test an inverted entity, given a dose of 100 by
 * InversionTest.dosed, is compared with a plain one in an identical setup; the plain zombies have
 * gravity turned off so they keep their height instead of falling. Heights follow from vanilla box
 * sizes: a zombie is 1.95 tall and a player 1.8, both 0.6 wide.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fml.ModLoader;

/** The movement mixins, through the host classes they are woven into. */
class MovementTest extends GameTest {
    /** The upper half of a block: a 0.5 lip hanging from a ceiling. */
    static final Block LIP = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)) {
        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            // Coordinates are in sixteenths of a block, so y 8 to 16 is the top 0.5 of the block.
            return m_49796_(0, 8, 0, 16, 16, 16);
        }
    };

    @Test
    void allThreeMixinsAreWoven() {
        // The failure message lists the applied mixins, so a missing or extra one can be seen by
        // name.
        assertEquals(3, ModLoader.appliedMixins().size(), ModLoader.appliedMixins().toString());
    }

    @Test
    void invertedEntityStepsOverALipOfTheCeiling() {
        // A stone ceiling with its underside at y 70 covers both lanes, z 0 and z 3; each lane has
        // a lip at x 3 reaching down to y 69.5.
        fill(level, -2, 70, 0, 20, 70, 3, Blocks.STONE);
        level.m_7731_(new BlockPos(3, 69, 0), LIP.m_49966_(), 3);
        level.m_7731_(new BlockPos(3, 69, 3), LIP.m_49966_(), 3);
        // Spawned at 68.05, a zombie's top sits at 68.05 + 1.95 = 70.0, exactly against the
        // ceiling.
        Zombie inverted = InversionTest.dosed(spawn(level, new Zombie(level), 0.5, 68.05, 0.5), 100);
        Zombie plain = spawn(level, new Zombie(level), 0.5, 68.05, 3.5);
        plain.setNoGravity(true);
        // Both get the same input of 1, so any difference comes from the inversion alone.
        inverted.xxa = plain.xxa = 1;
        tick(25);
        // Past x 4 the inverted zombie has cleared the whole lip block, which spans x 3 to 4.
        assertTrue(inverted.m_20185_() > 4, "crossed at x " + inverted.m_20185_());
        // The plain zombie is stopped by the lip's face: 3 minus its half width 0.3 gives 2.7.
        assertEquals(2.7, plain.m_20185_(), 1e-6);
    }

    @Test
    void invertedClimbingGoesDownIsCappedAndHeldBySneaking() {
        // Three ladder columns, y 60 to 69: x 0 with stone beside it at x 1, and x 5 and x 10 with
        // nothing beside them.
        for (int x : new int[] {0, 5, 10}) fill(level, x, 60, 0, x, 69, 0, Blocks.LADDER);
        fill(level, 1, 60, 0, 1, 69, 0, Blocks.STONE);
        Zombie pushing = InversionTest.dosed(spawn(level, new Zombie(level), 0.5, 63, 0.5), 100);
        Zombie rising = InversionTest.dosed(spawn(level, new Zombie(level), 5.5, 63, 0.5), 100);
        ServerPlayer sneaking = InversionTest.dosed(spawn(level, new ServerPlayer(level), 10.5, 63, 0.5), 100);
        sneaking.setShiftKeyDown(true);
        // Pushing into the stone at x 1 while on the ladder gives the horizontal collision that
        // makes the zombie climb.
        pushing.xxa = 1;
        rising.m_20334_(0, 0.14, 0);
        sneaking.m_20334_(0, 0.14, 0);
        tick(1);
        // One tick moves the rising zombie from 63 to exactly 63.15, the cap, although it started
        // at 0.14; the sneaking player with the same start velocity does not move at all.
        assertEquals(63.15, rising.m_20186_(), 1e-9);
        assertEquals(63, sneaking.m_20186_(), 1e-9);
        tick(14);
        // After 14 more ticks the velocity has settled at (-0.2 - 0.08) * 0.98 = -0.2744: the -0.2
        // climb speed less 0.08, then scaled by 0.98.
        assertEquals((-0.2 - 0.08) * 0.98, pushing.m_20184_().f_82480_, 1e-9, "climbs at -0.2");
    }

    @Test
    void ladderAtTheTopOfTheBoxIsClimbableWhenInverted() {
        // Ladders fill only y 63 and 64 at x 0 to 3, above both zombies' feet.
        fill(level, 0, 63, 0, 3, 64, 0, Blocks.LADDER);
        Zombie inverted = InversionTest.dosed(spawn(level, new Zombie(level), 0.5, 62, 0.5), 100);
        Zombie plain = spawn(level, new Zombie(level), 3.5, 62, 0.5);
        plain.setNoGravity(true);
        // Both boxes span y 62 to 63.95, so only their top end reaches a ladder; only the inverted
        // zombie must count as climbing.
        tick(1);
        assertTrue(inverted.m_6147_());
        assertFalse(plain.m_6147_());
    }

    @Test
    void invertedSneakingPlayerStopsAtTheCeilingEdge() {
        fill(level, -3, 70, 0, 2, 70, 3, Blocks.STONE);
        // 68.2 + 1.8 = 70.0 puts each player's top against the ceiling, whose stone ends at x 3.
        ServerPlayer sneaking = InversionTest.dosed(spawn(level, new ServerPlayer(level), 0.5, 68.2, 0.5), 100);
        ServerPlayer walking = InversionTest.dosed(spawn(level, new ServerPlayer(level), 0.5, 68.2, 3.5), 100);
        sneaking.setShiftKeyDown(true);
        sneaking.xxa = walking.xxa = 1;
        tick(40);
        // With a half width of 0.3, a centre below 3.3 keeps part of the box under the ceiling, so
        // the sneaking player stops at the edge rather than before it.
        assertTrue(sneaking.m_20185_() > 2.6 && sneaking.m_20185_() < 3.3, "stopped at x " + sneaking.m_20185_());
        // A centre beyond 3.3 means the walking player has left the ceiling entirely.
        assertTrue(walking.m_20185_() > 3.3);
    }
}
