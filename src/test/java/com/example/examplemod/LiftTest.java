/*
 * Checks block lifting by anti-gravity potions and arrows in the server level. Thrown potions and
 * tagged arrows lift layers of ground into floating block entities that rise, stick under ceilings
 * and later land again. Anchors and DISABLE structure zones keep nearby blocks from lifting, and
 * stopping the server drops all of this. ground() and stone() give a solid slab and a count of
 * non-air blocks, so tests can compare the world before and after.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

class LiftTest extends GameTest {
    static final AABB ALL = new AABB(-40, 0, -40, 40, 120, 40);

    void ground() {
        // Solid stone from y = 50 to 63, so the ground top is at 64 and potions land there.
        fill(level, -12, 50, -6, 12, 63, 6, Blocks.STONE);
    }

    void throwPotion(Item bottle, Supplier<Potion> potion, double x) {
        ThrownPotion thrown = new ThrownPotion(level, x, 66, 0.5, PotionUtils.m_43549_(new ItemStack(bottle), potion.get()));
        // Each potion starts at y = 66 moving down at 0.5 per tick, so it hits the ground within a
        // few ticks.
        spawn(level, thrown, x, 66, 0.5).m_20334_(0, -0.5, 0);
    }

    boolean air(int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60795_();
    }

    int stone() {
        int n = 0;
        // Counts non-air blocks over x -12..12, y 50..80 and z -6..6, a box that covers the
        // ground, the ceiling and the height of any lift.
        for (int x = -12; x <= 12; x++) for (int y = 50; y <= 80; y++) for (int z = -6; z <= 6; z++) if (!air(x, y, z)) n++;
        return n;
    }

    @Test
    void splashLiftsThreeOrFourLayersThatStickUnderTheCeilingAndComeBack() {
        ground();
        fill(level, -12, 72, -6, 12, 72, 6, Blocks.STONE);
        int before = stone();
        throwPotion(Items.f_42736_, ModPotions.ANTYGRAWITACJA, 0.5);
        tick(100);
        assertTrue(air(0, 63, 0) && air(0, 61, 0));
        // A splash clears y = 63 and 61 at the centre, but not y = 58 or the edge at x = 12, so it
        // lifts three or four layers over a limited radius.
        assertFalse(air(0, 58, 0) || air(12, 63, 0));
        assertFalse(air(0, 71, 0), "stuck under the ceiling");
        tick(600);
        assertTrue(level.m_45976_(AntiGravityBlockEntity.class, ALL).isEmpty());
        // After 700 ticks every floating block has landed, and the non-air count matches the count
        // from before the throw.
        assertEquals(before, stone(), "every block landed again");
    }

    @Test
    void lingeringDigsDeeperButNotUnderBedrockAndOtherPotionsLiftNothing() {
        ground();
        level.m_7731_(new BlockPos(0, 60, 0), Blocks.BEDROCK.m_49966_(), 3);
        throwPotion(Items.f_42739_, ModPotions.ANTYGRAWITACJA, 0.5);
        throwPotion(Items.f_42736_, () -> Potions.f_43602_, -8.5);
        tick(100);
        assertTrue(air(1, 56, 0));
        // The lingering throw digs down to y = 56 next to the bedrock, but the bedrock at y = 60
        // and the block under it stay. The other potion lifts nothing.
        assertFalse(air(0, 60, 0) || air(0, 59, 0) || air(-9, 63, 0));
    }

    @Test
    void floatingBlockIsSetDownOrDropsWhenDropsAreOnAndIsSaved() {
        fill(level, -3, 63, -3, 3, 63, 3, Blocks.STONE);
        AntiGravityBlockEntity saved = spawn(level, new AntiGravityBlockEntity(level, -1.5, 64, 0.5, Blocks.f_49992_.m_49966_(), 5), -1.5, 64, 0.5);
        tick(2);
        AntiGravityBlockEntity loaded = new AntiGravityBlockEntity(ModEntities.ANTYGRAWITACYJNY_BLOK.get(), level);
        loaded.load(saved.saveWithoutId(new CompoundTag()));
        // The floating block was made with 5 float ticks and saved after 2 ticks, so 3 are left.
        // The loaded copy keeps rising with time 2 and the same state.
        assertEquals(3, loaded.saveWithoutId(new CompoundTag()).m_128451_("FloatTicks"));
        assertTrue(loaded.isRising() && loaded.time == 2 && loaded.getBlockState() == saved.getBlockState());
        level.m_7731_(new BlockPos(0, 64, 0), Blocks.LADDER.m_49966_(), 3);
        level.m_7731_(new BlockPos(2, 64, 0), Blocks.LADDER.m_49966_(), 3);
        spawn(level, new AntiGravityBlockEntity(level, 0.5, 66, 0.5, ModBlocks.GRAVITIUM_BLOCK.get().m_49966_(), 0), 0.5, 66, 0.5);
        tick(30);
        // The first gravitium block falls onto the ladder at x = 0 while the rule is on. The
        // second falls onto the ladder at x = 2 after the rule is off. Exactly one item entity of
        // the gravitium block is expected.
        level.m_46469_().set(GameRules.f_46137_, false);
        spawn(level, new AntiGravityBlockEntity(level, 2.5, 66, 0.5, ModBlocks.GRAVITIUM_BLOCK.get().m_49966_(), 0), 2.5, 66, 0.5);
        tick(30);
        assertTrue(level.m_45976_(AntiGravityBlockEntity.class, ALL).isEmpty());
        // The block spawned at x = -1.5 lies in block column -2 and is set down there after rising
        // and falling back.
        assertSame(Blocks.f_49992_, level.m_8055_(new BlockPos(-2, 64, 0)).m_60734_(), "rose, fell back and was set down");
        assertEquals(1, level.m_45976_(ItemEntity.class, ALL).size());
        assertSame(ModBlocks.GRAVITIUM_BLOCK.get().m_5456_(), level.m_45976_(ItemEntity.class, ALL).get(0).getItem().m_41720_());
    }

    @Test
    void upgradedArrowsLiftOnceThenCloudOrDose() {
        ground();
        Zombie near = spawn(level, new Zombie(level), -4.5, 64, 0.5), far = spawn(level, new Zombie(level), -11.5, 64, 0.5);
        Arrow splash = arrow(-6.5, "splash", "antygravity:antygrawitacja");
        Arrow lingering = arrow(6.5, "lingering", "antygravity:dluga_antygrawitacja");
        Arrow plain = arrow(0.5, "", "antygravity:antygrawitacja");
        lingering.setOwner(far);
        tick(3);
        assertTrue(splash.m_146910_() && lingering.m_146910_());
        // The splash arrow acts once and then loses its mode tag. The arrow with an empty mode
        // keeps its potion tag and does nothing.
        assertFalse(splash.getPersistentData().m_128441_(BlockGravityManager.TAG_MODE), "only once");
        assertTrue(plain.getPersistentData().m_128441_(BlockGravityManager.TAG_POTION), "no mode, no action");
        AreaEffectCloud cloud = level.m_45976_(AreaEffectCloud.class, ALL).get(0);
        assertSame(ModPotions.DLUGA_ANTYGRAWITACJA.get(), cloud.getPotion());
        // The lingering arrow leaves a cloud of the long potion, owned by the arrow's owner.
        assertTrue(cloud.getOwner() == far && cloud.m_19743_() == 3);
        // The zombie near the splash gets about 300 ticks of the effect, while the cloud's owner
        // gets none.
        assertEquals(300, near.getEffect(ModEffects.antygrawitacja()).m_19557_(), 1);
        assertFalse(far.m_21023_(ModEffects.antygrawitacja()));
        tick(60);
        assertTrue(air(-6, 63, 0) && air(6, 63, 0));
        assertFalse(air(0, 63, 0));
    }

    Arrow arrow(double x, String mode, String potion) {
        Arrow arrow = spawn(level, new Arrow(level, x, 65, 0.5), x, 65, 0.5);
        arrow.getPersistentData().m_128359_(BlockGravityManager.TAG_MODE, mode);
        arrow.getPersistentData().m_128359_(BlockGravityManager.TAG_POTION, potion);
        // Each arrow is fired straight down at 1 per tick onto the ground.
        arrow.m_20334_(0, -1, 0);
        return arrow;
    }

    @Test
    void anchorsAndDisableZonesProtectBlocksNearThem() {
        ground();
        BlockPos anchor = new BlockPos(-6, 64, 0);
        put(level, anchor, ModBlocks.GRAVITY_ANCHOR);
        throwPotion(Items.f_42736_, ModPotions.ANTYGRAWITACJA, 1.5);
        tick(100);
        assertFalse(air(1, 63, 0), "within 8 of the anchor");
        // The anchor is at x = -6, so x = 1 is 7 away and protected, while x = 3 is 9 away and
        // lifted.
        assertTrue(air(3, 63, 0));
        AntiGravityBlockEntity rising = spawn(level, new AntiGravityBlockEntity(level, -5.5, 66, 0.5, Blocks.STONE.m_49966_(), 100), -5.5, 66, 0.5);
        tick(1);
        // A floating block already rising stops within one tick of entering the anchor's range.
        assertFalse(rising.isRising(), "stops rising in range");
        level.m_7471_(anchor, false);
        assertFalse(BlockGravityManager.isBlockGravityProtected(level, anchor));
        BlockPos core = new BlockPos(0, 90, 0);
        buildStructure(level, core);
        tick(20);
        ((GravityStructureBlockEntity) level.m_7702_(core)).setEffect(GravityStructureEffect.DISABLE);
        // At the default tier the DISABLE zone protects y = 83, 7 below the core, but not y = 80,
        // 10 below. Tier 2 extends the zone to y = 80.
        assertTrue(BlockGravityManager.isBlockGravityProtected(level, new BlockPos(0, 83, 0)));
        assertFalse(BlockGravityManager.isBlockGravityProtected(level, new BlockPos(0, 80, 0)));
        ((GravityStructureBlockEntity) level.m_7702_(core)).setTier(2);
        assertTrue(BlockGravityManager.isBlockGravityProtected(level, new BlockPos(0, 80, 0)));
    }

    @Test
    void serverStopClearsEveryStaticState() {
        ground();
        put(level, new BlockPos(-10, 64, 0), ModBlocks.GRAVITY_ANCHOR);
        buildStructure(level, new BlockPos(10, 90, 0));
        throwPotion(Items.f_42736_, ModPotions.ANTYGRAWITACJA, 0.5);
        tick(20);
        assertTrue(GravityStructureManager.anyInRange(level, 10.5, 90.5, 0.5, GravityStructureEffect.NONE));
        server.stop();
        // After the stop, the anchor no longer protects and the structure is no longer found in
        // range. The lift scheduled by the earlier potion never happens.
        assertFalse(BlockGravityManager.isBlockGravityProtected(level, new BlockPos(-10, 64, 0)));
        assertFalse(GravityStructureManager.anyInRange(level, 10.5, 90.5, 0.5, GravityStructureEffect.NONE));
        tick(100);
        assertFalse(air(0, 61, 0), "scheduled lifts dropped");
    }
}
