/*
 * Turns a placed anti-gravity TNT block into a primed entity. ignite first removes the block at
 * the position, then spawns the entity centred on that block column.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Antygrawitacyjne TNT; zapala je CommonEvents.onRightClickBlock */
public class AntiGravityTntBlock extends Block {

    public AntiGravityTntBlock(BlockBehaviour.Properties props) { super(props); }

    /** usuwa blok i wypuszcza w jego miejscu uzbrojone TNT */
    public static void ignite(Level level, BlockPos pos) {
        // The block is removed before the entity spawns, so the spawned entity does not share the
        // space with its own block.
        level.m_7471_(pos, false);
        // Bottom centre of the block, where the primed entity's box starts.
        AntiGravityTntEntity.spawn(level, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
    }
}
