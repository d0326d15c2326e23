/*
 * Makes the structure core a block that carries a GravityStructureBlockEntity and draws no model
 * of its own. When the game asks for its block entity's ticker, it returns the server or the
 * client tick method according to the level's side. Validation and the reveal animation therefore
 * run on different sides.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** Rdzeń struktury grawitacyjnej */
public class GravityAnchorCoreBlock extends Block implements EntityBlock {

    public GravityAnchorCoreBlock(BlockBehaviour.Properties props) { super(props); }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new GravityStructureBlockEntity(pos, state);
    }

    /** model rysuje GravityStructureRenderer, obrócony i uniesiony */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // Any other block entity type gets no ticker.
        if (type != ModBlockEntities.GRAVITY_STRUCTURE.get()) return null;
        // The server validates the structure; the client animates the reveal.
        BlockEntityTicker<GravityStructureBlockEntity> ticker = level.f_46443_
                ? GravityStructureBlockEntity::clientTick
                : GravityStructureBlockEntity::serverTick;
        // The unchecked cast holds because type was just matched against GRAVITY_STRUCTURE, so T
        // is that block entity's type.
        return (BlockEntityTicker<T>) ticker;
    }
}
