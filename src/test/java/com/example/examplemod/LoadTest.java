/*
 * Checks that loading the mod leaves its content in place: every expected id in the Forge
 * registries, each block's item matching it, the network channel's version rule, the gravity
 * capability on living entities, and the observer's block entity. The tests read registry and
 * channel state that already exists and use the level that GameTest provides, so none of them
 * registers anything itself.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

class LoadTest extends GameTest {
    /**
     * Space-separated block ids, reused below as the start of the item list because every block
     * must also have an item under the same id.
     */
    static final String BLOCKS = "gravity_anchor gravity_observer gravity_anchor_core gravitium_block gravitium_slab"
            + " gravity_console antygravity_tnt pressure_trampoline";

    @Test
    void loadRegistersEverythingUnderTheModId() {
        // Map.of takes at most ten pairs and throws on a repeated registry, so going past ten
        // registries needs Map.ofEntries.
        Map<ForgeRegistry<?>, String> expected = Map.of(
                ForgeRegistries.BLOCKS, BLOCKS,
                ForgeRegistries.ITEMS, BLOCKS + " gravitium strzala_antygrawitacyjna heavy_boots",
                ForgeRegistries.BLOCK_ENTITIES, "gravity_anchor gravity_observer gravity_structure",
                ForgeRegistries.MOB_EFFECTS, "antygrawitacja",
                ForgeRegistries.POTIONS, "chorusowa antygrawitacja dluga_antygrawitacja",
                ForgeRegistries.ENTITIES, "antygrawitacyjny_blok antygravity_tnt",
                ForgeRegistries.ENCHANTMENTS, "grav_strike",
                ForgeRegistries.CONTAINERS, "gravity_console",
                ForgeRegistries.SOUND_EVENTS, "tnt_lift tnt_bump boots_step console_open anchor_hum core_charge"
                        + " core_deactivate core_unlock core_lift core_lock core_hum core_fire");
        expected.forEach((registry, ids) -> {
            // Ids are split on single spaces, so a doubled space would yield an empty id to look
            // up; a missing entry fails with the registry name and id as the message.
            for (String id : ids.split(" ")) assertNotNull(registry.getValue(Compat.modRl(id)), registry.getName() + " " + id);
        });
        for (String id : BLOCKS.split(" ")) {
            Block block = ForgeRegistries.BLOCKS.getValue(Compat.modRl(id));
            // The block's own item and the item registered under the same id must be the identical
            // object, not merely equal.
            assertSame(ForgeRegistries.ITEMS.getValue(Compat.modRl(id)), block.m_5456_(), id);
        }
        // Pins the grav_strike enchantment's m_6586_ value at 3.
        assertEquals(3, ModEnchantments.GRAV_STRIKE.get().m_6586_());
    }

    @Test
    void channelAcceptsOnlyProtocolTwo() {
        // Assumes the mod's channel is the first one in the list, so another channel registered
        // earlier would make this check the wrong one.
        SimpleChannel channel = NetworkRegistry.channels().get(0);
        assertEquals(Compat.modRl("main"), channel.getName());
        assertEquals("2", channel.getVersion());
        assertTrue(channel.acceptsRemote("2"));
        // Only the exact string "2" is accepted; "3" shows that a different remote version is
        // refused.
        assertFalse(channel.acceptsRemote("3"));
    }

    @Test
    void gravityCapabilityIsAttachedToLivingEntitiesOnly() {
        assertTrue(GravityCapability.CAP.isRegistered());
        Pig pig = new Pig(level);
        assertTrue(pig.getCapability(GravityCapability.CAP).isPresent());
        // Five ticks set on one pig must not show up on a fresh pig, which reads 0, so the count
        // lives per entity and not in shared state.
        GravityStore.setTicks(pig, 5);
        assertEquals(0, GravityStore.getTicks(new Pig(level)), "each entity keeps its own count");
        // An AreaEffectCloud is an entity but not a living one, so it must get no capability.
        assertFalse(new AreaEffectCloud(level, 0, 0, 0).getCapability(GravityCapability.CAP).isPresent());
    }

    @Test
    void gravityObserverIsPlacedWithItsBlockEntity() {
        BlockPos pos = new BlockPos(0, 64, 0);
        put(level, pos, ModBlocks.GRAVITY_OBSERVER);
        // Placing the block must also create its block entity at the same position.
        assertInstanceOf(GravityObserverBlockEntity.class, level.m_7702_(pos));
    }
}
