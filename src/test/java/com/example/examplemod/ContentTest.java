/*
 * Checks the mod's content through the running server level: the brewing chain, dispensing of
 * upgraded arrows, heavy boot step sounds, the grav strike enchantment, gravitium in end city loot
 * and the anti-gravity TNT. Every test builds its own setup in the level from GameTest, ticks it,
 * and reads back positions, sounds, explosions and entity data.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

class ContentTest extends GameTest {
    /**
     * The search box used to find arrows and TNT spawned near the origin.
     */
    static final AABB AROUND = new AABB(-20, 50, -20, 20, 90, 20);

    @Test
    void brewingChainKeepsTheBottle() {
        // The chain is run once for each of two bottle items, to show that the bottle kind
        // survives every step.
        for (Item bottle : List.of(Items.f_42589_, Items.f_42736_)) {
            ItemStack stack = PotionUtils.m_43549_(new ItemStack(bottle), Potions.f_43602_);
            // Giving the second ingredient first yields nothing, so the steps can only be brewed
            // in order.
            assertTrue(BrewingRecipeRegistry.getOutput(stack, new ItemStack(Items.f_42748_)).isEmpty(), "out of order");
            // A LinkedHashMap keeps insertion order, which is the brewing order; each step feeds
            // the previous output back in.
            Map<Item, Potion> chain = new LinkedHashMap<>();
            chain.put(Items.f_42730_, ModPotions.CHORUSOWA.get());
            chain.put(Items.f_42748_, ModPotions.ANTYGRAWITACJA.get());
            chain.put(Items.f_42451_, ModPotions.DLUGA_ANTYGRAWITACJA.get());
            for (Map.Entry<Item, Potion> step : chain.entrySet()) {
                stack = BrewingRecipeRegistry.getOutput(stack, new ItemStack(step.getKey()));
                assertSame(bottle, stack.m_41720_());
                assertSame(step.getValue(), PotionUtils.m_43579_(stack));
            }
        }
    }

    @Test
    void dispenserFiresUpgradedArrows() {
        ItemStack arrows = new ItemStack(ModItems.STRZALA_ANTYGRAWITACYJNA.get(), 2);
        arrows.m_41784_().m_128359_(BlockGravityManager.TAG_MODE, "lingering");
        arrows.m_41784_().m_128359_(BlockGravityManager.TAG_POTION, "antygravity:dluga_antygrawitacja");
        DispenserBlock.dispense(level, new BlockPos(0, 70, 0), Direction.EAST, arrows);
        Arrow arrow = level.m_45976_(Arrow.class, AROUND).get(0);
        // Dispensing from a stack of two uses up one arrow.
        assertEquals(1, arrows.getCount());
        assertSame(ModEffects.antygrawitacja(), arrow.getEffects().get(0).m_19544_());
        // The arrow carries the anti-gravity effect for 40 ticks, can be picked up, and keeps both
        // upgrade strings in its persistent data.
        assertEquals(40, arrow.getEffects().get(0).m_19557_());
        assertEquals(AbstractArrow.Pickup.ALLOWED, arrow.f_36705_);
        assertEquals("lingering", arrow.getPersistentData().m_128461_(BlockGravityManager.TAG_MODE));
        assertEquals("antygravity:dluga_antygrawitacja", arrow.getPersistentData().m_128461_(BlockGravityManager.TAG_POTION));
    }

    @Test
    void heavyBootsStepOncePerTwoUnitsWalked() {
        fill(level, -2, 64, -2, 30, 64, 30, net.minecraft.world.level.block.Blocks.STONE);
        Zombie booted = walker(0, true, false), sneaking = walker(10, true, true), bare = walker(20, false, false);
        tick(60);
        float walked = booted.f_19788_;
        // The distance is read at tick 60, and the sounds are counted one tick later.
        tick(1);
        assertTrue(walked > 4, "walked " + walked);
        assertTrue(sneaking.f_19788_ > 4 && bare.f_19788_ > 4);
        // Only the booted zombie that is not sneaking may step, once per two units walked. For
        // example, walked = 6.3 gives (int) 3.15, so three step sounds. The sneaking and bare
        // zombies also walk over 4 units but must add no step sounds.
        assertEquals((int) (walked * 0.5F), count(level, ModSounds.BOOTS_STEP));
    }

    private Zombie walker(int x, boolean boots, boolean sneak) {
        Zombie zombie = spawn(level, new Zombie(level), x + 0.5, 65, 0.5);
        if (boots) zombie.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.HEAVY_BOOTS.get()));
        zombie.setShiftKeyDown(sneak);
        // A forward input of 1 keeps each zombie walking during the ticks.
        zombie.zza = 1;
        return zombie;
    }

    @Test
    void gravStrikeLaunchesInsteadOfKnockback() {
        ServerPlayer attacker = spawn(level, new ServerPlayer(level), 0, 65, 0);
        Zombie plain = spawn(level, new Zombie(level), 2, 65, 0);
        attacker.attack(plain);
        // Without the enchantment, the hit pushes the target along +x as usual.
        assertTrue(plain.m_20184_().f_82479_ > 0, "knocked back");
        ItemStack sword = new ItemStack(ModItems.GRAVITIUM.get());
        sword.m_41663_(ModEnchantments.GRAV_STRIKE.get(), 2);
        attacker.setItemSlot(EquipmentSlot.MAINHAND, sword);
        Zombie struck = spawn(level, new Zombie(level), 2, 65, 0);
        attacker.attack(struck);
        assertEquals(0, struck.m_20184_().f_82479_);
        // At grav strike level 2, the hit leaves no horizontal push and sets an upward speed of
        // exactly 1.4.
        assertEquals(1.4, struck.m_20184_().f_82480_, 1e-9);
        assertTrue(struck.f_19864_);
    }

    @Test
    void endCityTreasureGainsGravitium() {
        LootTable table = LootTable.load(new ResourceLocation("chests/end_city_treasure"));
        Random random = new Random(1);
        Set<Integer> counts = new TreeSet<>();
        int stacks = 0;
        for (int i = 0; i < 300; i++) {
            List<ItemStack> items = table.getRandomItems(random);
            assertTrue(items.size() <= 2);
            stacks += items.size();
            // Each gravitium stack records its count, and any other item records -1. The expected
            // set has no -1, so every stack must be gravitium.
            items.forEach(s -> counts.add(s.m_150930_(ModItems.GRAVITIUM.get()) ? s.getCount() : -1));
        }
        assertEquals(Set.of(2, 3, 4, 5, 6), counts);
        // Three hundred rolls at an expected 1.5 stacks with 0.8 chance give 360 stacks, allowed
        // to be off by 40.
        assertEquals(300 * 1.5 * 0.8, stacks, 40);
        assertTrue(LootTable.load(new ResourceLocation("chests/simple_dungeon")).getRandomItems(random).isEmpty());
    }

    @Test
    void igniteTntThatRisesRestsAndExplodes() {
        room(-3, -3, 3, 3, 72);
        BlockPos pos = new BlockPos(0, 65, 0);
        put(level, pos, ModBlocks.ANTYGRAVITY_TNT);
        put(level, pos.m_142082_(2, 0, 0), ModBlocks.ANTYGRAVITY_TNT);
        put(level, pos.m_142082_(-2, 0, 0), ModBlocks.ANTYGRAVITY_TNT);
        ServerPlayer player = spawn(level, new ServerPlayer(level), 0.5, 65, 2.5);
        ItemStack charges = new ItemStack(Items.f_42613_, 2);
        // The first item is refused, and the second ignites and removes the TNT block at once.
        assertFalse(player.useItemOn(pos, new ItemStack(Items.f_42451_)));
        assertTrue(player.useItemOn(pos, new ItemStack(Items.f_42409_)));
        assertTrue(level.m_8055_(pos).m_60795_());
        assertTrue(player.useItemOn(pos.m_142082_(-2, 0, 0), charges));
        assertEquals(1, charges.getCount());
        player.m_150110_().f_35937_ = true;
        // The survival player's charge use drops the stack from 2 to 1, and in creative the count
        // stays at 1.
        assertTrue(player.useItemOn(pos.m_142082_(2, 0, 0), charges));
        assertEquals(1, charges.getCount(), "creative keeps the charge");
        assertEquals(3, count(level, () -> SoundEvents.f_12512_));
        assertEquals(3, count(level, ModSounds.TNT_LIFT));
        AntiGravityTntEntity tnt = level.m_45976_(AntiGravityTntEntity.class, AROUND).get(0);
        tick(40);
        // After 40 ticks the TNT rests with its top at the ceiling underside, y = 72, which puts
        // it HEIGHT below that. Each of the three TNTs plays one bump sound.
        assertEquals(72 - AntiGravityTntEntity.HEIGHT, tnt.m_20186_(), 1e-5);
        assertEquals(3, count(level, ModSounds.TNT_BUMP));
        tick(39);
        assertTrue(level.explosions.isEmpty());
        tick(1);
        // All three explode together at tick 80, at 0.0625 below the ceiling, and the ceiling
        // block above the first is destroyed.
        assertEquals(3, level.explosions.size());
        assertEquals(72 - 0.0625, level.explosions.get(0).y(), 1e-5);
        assertTrue(level.m_8055_(new BlockPos(0, 72, 0)).m_60795_());
    }
}
