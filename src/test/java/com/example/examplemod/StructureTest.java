/*
 * Builds a gravity structure around a core block at (0, 70, 0) and follows it through activation,
 * saving and reloading, deactivation, console placement rules and the console screen. The
 * structure becomes valid only on the twentieth tick after it is built, so each test ticks 20
 * before expecting a change. Effects are checked through GravityStructureManager range queries and
 * sound counts, and the console test drives both the server menu and the client screen after join
 * connects a player.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

class StructureTest extends GameTest {
    final BlockPos core = new BlockPos(0, 70, 0);

    /**
     * Looks the block entity up again on every call; gives null if none is there and throws
     * ClassCastException for another kind.
     */
    GravityStructureBlockEntity core() {
        return (GravityStructureBlockEntity) level.m_7702_(core);
    }

    @Test
    void coreActivatesSavesAndDeactivates() {
        buildStructure(level, core);
        // Nineteen ticks are not enough; validation appears only on the twentieth.
        tick(19);
        assertFalse(core().isValid());
        tick(1);
        assertTrue(core().isValid());
        assertEquals(1, core().getTier());
        assertEquals(1, count(level, ModSounds.CORE_CHARGE));
        // The query point is 8 blocks from the core's centre at (0.5, 70.5, 0.5), so tier 1
        // reaches at least that far.
        assertTrue(GravityStructureManager.anyInRange(level, 0.5, 70.5, 8.5, GravityStructureEffect.NONE));
        core().setTier(3);
        core().setEffect(GravityStructureEffect.INVERSION);
        // A fresh block entity loaded from the core's saved tag must carry the tier and effect
        // just set, which checks the save and load round trip.
        GravityStructureBlockEntity loaded = new GravityStructureBlockEntity(core, core().m_58900_());
        loaded.m_142466_(core().saveWithoutMetadata());
        assertEquals(3, loaded.getTier());
        assertEquals(GravityStructureEffect.INVERSION, loaded.getEffect());
        // Removing the structure block at (1, 71, 0) must, after the next 20 ticks, reset tier to
        // 0 and effect to NONE with exactly one deactivation sound.
        level.m_7471_(core.m_142082_(1, 1, 0), false);
        tick(20);
        assertFalse(core().isValid());
        assertEquals(0, core().getTier());
        assertEquals(GravityStructureEffect.NONE, core().getEffect());
        assertEquals(1, count(level, ModSounds.CORE_DEACTIVATE));
        // Not even the core's own centre stays in range once it is inactive.
        assertFalse(GravityStructureManager.anyInRange(level, 0.5, 70.5, 0.5, GravityStructureEffect.INVERSION));
    }

    @Test
    void aSecondConsoleOrAWrongBlockOnAConsolePointKeepsItInvalid() {
        buildStructure(level, core);
        // The point (0, 68, 2) must hold a gravitium block: a second console there and plain stone
        // both keep the structure invalid.
        put(level, core.m_142082_(0, -2, 2), ModBlocks.GRAVITY_CONSOLE);
        tick(20);
        assertFalse(core().isValid());
        level.m_7731_(core.m_142082_(0, -2, 2), Blocks.STONE.m_49966_(), 3);
        tick(20);
        assertFalse(core().isValid());
        put(level, core.m_142082_(0, -2, 2), ModBlocks.GRAVITIUM_BLOCK);
        tick(20);
        assertTrue(core().isValid());
    }

    @Test
    void consoleOpensOnlyForACompleteStructureAndDrivesTheCore() {
        BlockPos console = core.m_142082_(0, -2, -2);
        buildStructure(level, core);
        fill(level, 1, 64, -4, 1, 64, -4, Blocks.STONE);
        // The single stone block at (1, 64, -4) is the floor the player stands on at y 65.
        ServerPlayer player = join(1.5, 65, -3.5);
        put(MC.f_91073_, core, ModBlocks.GRAVITY_ANCHOR_CORE);
        // Used before the 20 ticks pass, the console still reports success but only sends the
        // incomplete message and opens no menu.
        assertTrue(player.useItemOn(console, ItemStack.f_41583_));
        assertEquals("The gravity structure is incomplete", player.messages.get(0).getString());
        assertNull(player.f_36096_);
        tick(20);
        player.useItemOn(console, ItemStack.f_41583_);
        assertEquals(1, count(level, ModSounds.CONSOLE_OPEN));
        assertEquals(core, ((GravityConsoleMenu) player.f_36096_).getCorePos());
        // Both the server player's menu and the client player's menu must point at the core.
        assertEquals(core, ((GravityConsoleMenu) MC.f_91074_.f_36096_).getCorePos());
        GravityConsoleScreen screen = (GravityConsoleScreen) MC.screen;
        // Buttons are reached by their order in the screen's list, so reordering them in the
        // screen breaks these indices; pressing 2 and 6 leaves inversion at tier 2.
        screen.renderables.get(2).onPress();
        screen.renderables.get(6).onPress();
        assertEquals(GravityStructureEffect.INVERSION, core().getEffect());
        assertEquals(2, core().getTier());
        // At tier 2 the zone reaches (0.5, 70.5, 16), which is 15.5 from the core's centre.
        assertTrue(GravityStructureManager.anyInRange(level, 0.5, 70.5, 16, GravityStructureEffect.INVERSION));
        MC.f_91062_.drawn.clear();
        screen.m_6305_(new PoseStack(), 0, 0, 0);
        // Clearing first makes the drawn list hold exactly this render's three lines, in order.
        assertEquals(List.of("Gravity Console", "Tier: 2", "Effect: Inversion"), MC.f_91062_.drawn);
        // Three presses from tier 2 end at 1, so the tier has a floor of 1.
        for (int i = 0; i < 3; i++) screen.renderables.get(5).onPress();
        assertEquals(1, core().getTier(), "no lower than 1");
        level.m_7471_(core, false);
        Pig pig = spawn(level, new Pig(level), 3.5, 66, 0.5);
        // Only one tick is run, so breaking the core must remove its zone without the 20-tick wait
        // that deactivation took above.
        tick(1);
        assertFalse(GravityManager.isInverted(pig), "a broken core's zone is gone");
    }
}
