/*
 * Gives each test its own server and overworld level, on a mod loader booted once per test class.
 * Tests change the world through the static helpers, advance the server with tick and the client
 * with clientTick, and count sounds from the level's record. The stop after each test shuts the
 * server down and clears the shared client fields, so no player or client level leaks into the
 * next test.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;

/** A fresh server per test on the once-booted mod; stopping it clears the mod's static state. */
abstract class GameTest {
    static final Minecraft MC = Minecraft.m_91087_();
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld;

    @BeforeAll
    static void boot() throws Exception {
        ModLoader.boot();
    }

    @AfterEach
    void stop() {
        server.stop();
        // MC is static and shared by all tests, so its player and level are reset here; otherwise
        // a later clientOnly or join would see stale state.
        MC.serverPlayer = null;
        MC.f_91073_ = null;
    }

    /**
     * Bounds are inclusive on every axis, and blocks are set with flag 3.
     */
    static void fill(Level level, int x1, int y1, int z1, int x2, int y2, int z2, Block block) {
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++) level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    /** A closed room: floor top at y = 65, ceiling underside at y = ceiling. */
    void room(int x1, int z1, int x2, int z2, int ceiling) {
        // The floor is the layer at y = 64, so its top is at 65. The ceiling block sits at y =
        // ceiling, so its underside is at y = ceiling.
        fill(level, x1, 64, z1, x2, 64, z2, Blocks.STONE);
        fill(level, x1, ceiling, z1, x2, ceiling, z2, Blocks.STONE);
    }

    static <T extends Entity> T spawn(Level level, T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    static void clientTick(int ticks) {
        for (int i = 0; i < ticks; i++) MC.tick();
    }

    static long count(Level level, Supplier<SoundEvent> sound) {
        // Counts how many recorded sounds equal the given event, including repeats.
        return level.sounds.stream().filter(sound.get()::equals).count();
    }

    ServerPlayer join(double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, y, z);
        server.placeNewPlayer(player);
        return player;
    }

    static ClientLevel clientOnly() {
        // Replaces MC's client level with a new overworld client level, for tests that need no
        // server player.
        MC.f_91073_ = new ClientLevel(Level.OVERWORLD);
        return MC.f_91073_;
    }

    static void put(Level level, BlockPos pos, Supplier<Block> block) {
        level.m_7731_(pos, block.get().m_49966_(), 3);
    }

    /** The six layers GravityStructureBlockEntity checks, with the console at (0, -2, -2). */
    static void buildStructure(Level level, BlockPos core) {
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                // m is the Manhattan distance from the core column. Cells with m up to 2 form a
                // 13-cell diamond at -2 and +2, and m up to 1 gives 5 cells at +3. The four m = 2
                // diagonal corners such as (1, 1) get slabs at -1. The four m = 1 neighbours get
                // three-high columns from -1 to +1.
                int m = Math.abs(dx) + Math.abs(dz);
                if (m > 2) continue;
                put(level, core.m_142082_(dx, -2, dz), ModBlocks.GRAVITIUM_BLOCK);
                put(level, core.m_142082_(dx, 2, dz), ModBlocks.GRAVITIUM_BLOCK);
                if (m <= 1) put(level, core.m_142082_(dx, 3, dz), ModBlocks.GRAVITIUM_BLOCK);
                if (m == 2 && dx != 0 && dz != 0) put(level, core.m_142082_(dx, -1, dz), ModBlocks.GRAVITIUM_SLAB);
                for (int dy = -1; m == 1 && dy <= 1; dy++) level.m_7731_(core.m_142082_(dx, dy, dz), Blocks.f_50210_.m_49966_(), 3);
            }
        }
        // The console goes at (0, -2, -2), an m = 2 cell, so it replaces the gravitium block
        // placed there. The core is placed last.
        put(level, core.m_142082_(0, -2, -2), ModBlocks.GRAVITY_CONSOLE);
        put(level, core, ModBlocks.GRAVITY_ANCHOR_CORE);
    }
}
