/*
 * Declares the observer block as an entity block whose only added job is to create a
 * GravityObserverBlockEntity for each placed block.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Obserwator grawitacji: blok z własnym block entity */
public class GravityObserverBlock extends Block implements EntityBlock {

    public GravityObserverBlock(BlockBehaviour.Properties props) { super(props); }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Creates a new instance for each block position.
        return new GravityObserverBlockEntity(pos, state);
    }
}
