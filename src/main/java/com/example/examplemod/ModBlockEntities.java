/*
 * Declares a deferred register of block entity types under the antygravity namespace, with three
 * entries that each accept a single block through build. The suppliers give their types only after
 * the register has been processed.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "antygravity");

    public static final Supplier<BlockEntityType<GravityAnchorBlockEntity>> GRAVITY_ANCHOR =
        BLOCK_ENTITIES.register("gravity_anchor", () -> build(
            GravityAnchorBlockEntity::new,
            ModBlocks.GRAVITY_ANCHOR.get()
        ));

    public static final Supplier<BlockEntityType<GravityObserverBlockEntity>> GRAVITY_OBSERVER =
        BLOCK_ENTITIES.register("gravity_observer", () -> build(
            GravityObserverBlockEntity::new,
            ModBlocks.GRAVITY_OBSERVER.get()
        ));

    /**
     * The structure type accepts only ModBlocks.GRAVITY_ANCHOR_CORE, and
     * GravityStructureBlockEntity's constructor passes this type to its superclass.
     */
    public static final Supplier<BlockEntityType<GravityStructureBlockEntity>> GRAVITY_STRUCTURE =
        BLOCK_ENTITIES.register("gravity_structure", () -> build(
            GravityStructureBlockEntity::new,
            ModBlocks.GRAVITY_ANCHOR_CORE.get()
        ));

    /**
     * Every type built here is bound to exactly one block, and m_58966_ always receives null.
     */
    private static <T extends BlockEntity> BlockEntityType<T> build(BlockEntityType.BlockEntitySupplier<T> factory, Block validBlock) {
        return BlockEntityType.Builder.<T>m_155273_(factory, validBlock).m_58966_(null);
    }
}
