/*
 * Declares the mod's blocks in a deferred register under the antygravity namespace. Each supplier
 * returns its block only after the register has been attached and registration has run. The block
 * items in ModItems use these suppliers under the same names.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(ForgeRegistries.BLOCKS, "antygravity");

    public static final Supplier<Block> GRAVITY_ANCHOR =
        BLOCKS.register("gravity_anchor", () -> new GravityAnchorBlock(Compat.blockProps()));

    public static final Supplier<Block> GRAVITY_OBSERVER =
        BLOCKS.register("gravity_observer", () -> new GravityObserverBlock(Compat.blockProps()));

    public static final Supplier<Block> GRAVITY_ANCHOR_CORE =
        BLOCKS.register("gravity_anchor_core", () -> new GravityAnchorCoreBlock(Compat.blockProps()));

    /**
     * The gravitium block and slab are plain game block types with no mod behaviour.
     */
    public static final Supplier<Block> GRAVITIUM_BLOCK =
        BLOCKS.register("gravitium_block", () -> new Block(Compat.blockProps()));

    public static final Supplier<Block> GRAVITIUM_SLAB =
        BLOCKS.register("gravitium_slab", () -> new SlabBlock(Compat.blockProps()));

    /**
     * A plain block: CommonEvents handles its right click.
     */
    public static final Supplier<Block> GRAVITY_CONSOLE =
        BLOCKS.register("gravity_console", () -> new Block(Compat.blockProps()));

    /**
     * The only addition in this block class is the static ignite helper, which removes the block
     * and spawns the primed entity.
     */
    public static final Supplier<Block> ANTYGRAVITY_TNT =
        BLOCKS.register("antygravity_tnt", () -> new AntiGravityTntBlock(Compat.blockProps()));

    public static final Supplier<Block> PRESSURE_TRAMPOLINE =
        BLOCKS.register("pressure_trampoline", () -> new PressureTrampolineBlock(Compat.blockProps()));
}
