/*
 * Block entity of the observer block. It holds no data and has no behaviour beyond binding to the
 * GRAVITY_OBSERVER type.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class GravityObserverBlockEntity extends BlockEntity {

    public GravityObserverBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GRAVITY_OBSERVER.get(), pos, state);
    }
}
