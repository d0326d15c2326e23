/*
 * Checks inversion from the anti-gravity effect: entities rise to the ceiling and jump downward.
 * It covers upward fall damage, heavy boots ending inversion, and how the client learns the state
 * on tracking, login, dimension change and respawn. It also covers crouching on the ceiling,
 * structure zones that invert or soften landings, and the pressure trampoline. The tests use
 * closed rooms from room() so that inverted entities hit a ceiling, and dosed() to apply the
 * effect for a set number of ticks.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;

class InversionTest extends GameTest {
    /**
     * Applies the mod's anti-gravity effect for the given ticks and returns the same entity, so it
     * can wrap spawn.
     */
    static <T extends LivingEntity> T dosed(T living, int ticks) {
        living.m_7292_(new MobEffectInstance(ModEffects.antygrawitacja(), ticks));
        return living;
    }

    @Test
    void effectInvertsUntilThreeTicksAfterItEnds() {
        room(-2, -2, 2, 2, 70);
        Zombie zombie = dosed(spawn(level, new Zombie(level), 0.5, 65, 0.5), 30);
        tick(25);
        // After 25 of the 30 ticks, the zombie's box top touches the ceiling underside at y = 70.
        assertEquals(70, zombie.m_142469_().f_82292_, 1e-9);
        zombie.jumping = true;
        tick(1);
        zombie.jumping = false;
        assertTrue(zombie.m_20184_().f_82480_ < 0, "jumps off the ceiling, downward");
        tick(6);
        // The effect ends at tick 30, yet the zombie is still inverted at tick 32. It is no longer
        // inverted at tick 33, three ticks after the end.
        assertTrue(GravityManager.isInverted(zombie));
        tick(1);
        assertFalse(GravityManager.isInverted(zombie));
        tick(30);
        assertEquals(65, zombie.m_20186_(), 1e-9);
    }

    @Test
    void upwardFallHurtsOnlyPastThreeBlocks() {
        room(-2, -2, 2, 2, 72);
        room(10, -2, 14, 2, 70);
        Zombie high = dosed(spawn(level, new Zombie(level), 0.5, 66.55, 0.5), 100);
        Zombie low = dosed(spawn(level, new Zombie(level), 12.5, 65.15, 0.5), 100);
        Zombie down = spawn(level, new Zombie(level), -1.5, 68.5, 0.5);
        tick(40);
        // A zombie is 1.95 tall. The high one's top starts at 66.55 + 1.95 = 68.5, which is 3.5
        // below the ceiling at 72, matching the normal zombie's 3.5-block drop from 68.5 to 65.
        // The low one's top is at 67.1, so it falls only 2.9 to the ceiling at 70.
        assertEquals(down.getHealth(), high.getHealth(), "3.5 blocks either way");
        assertTrue(high.getHealth() < 20);
        assertEquals(20, low.getHealth(), "2.9 blocks up");
    }

    @Test
    void heavyBootsEndInversionAtOnce() {
        room(-2, -2, 2, 2, 70);
        Zombie zombie = dosed(spawn(level, new Zombie(level), 0.5, 65, 0.5), 100);
        tick(20);
        zombie.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.HEAVY_BOOTS.get()));
        tick(1);
        // Equipping the boots ends inversion within one tick, even with 80 ticks of effect left.
        assertFalse(GravityManager.isInverted(zombie));
        tick(30);
        assertEquals(65, zombie.m_20186_(), 1e-9);
    }

    @Test
    void clientLearnsTheStateFromTrackingLoginRespawnAndDimensionChange() {
        room(-2, -2, 2, 2, 70);
        Zombie zombie = dosed(spawn(level, new Zombie(level), 0.5, 65, 0.5), 100);
        tick(1);
        ServerPlayer player = dosed(new ServerPlayer(level), 100);
        player.m_6034_(1.5, 65, 1.5);
        server.placeNewPlayer(player);
        // Joining after the zombie is inverted must send its state at once, and the player's own
        // dose sets the client's inverted controls.
        assertTrue(ClientGravityState.isInverted(zombie.m_142049_()), "start of tracking");
        assertTrue(ClientGravityState.controlsInverted(), "login restores it");
        assertEquals(1, ClientFlipAnimator.progress(MC.f_91074_, 0), "without animation");
        // An inverted standing player's eye is 1.8 - 1.62 = 0.18 above the box bottom, the
        // standing eye height mirrored in the 1.8 box.
        assertEquals(1.8F - 1.62F, player.getEyeHeight(), 1e-6);
        server.changeDimension(player, server.nether);
        assertTrue(ClientGravityState.isInverted(player.m_142049_()));
        assertEquals(server.nether.m_46472_(), MC.f_91073_.m_46472_());
        ServerPlayer respawned = server.respawn(player);
        // Respawning clears the inverted state and gives back the normal eye height of 1.62.
        assertFalse(ClientGravityState.isInverted(player.m_142049_()));
        assertEquals(1.62F, respawned.getEyeHeight(), 1e-6);
    }

    @Test
    void crouchingOnTheCeilingKeepsToItAndStandsUpWithRoom() {
        room(-2, -2, 2, 2, 70);
        ServerPlayer player = dosed(spawn(level, new ServerPlayer(level), 0.5, 65, 0.5), 100);
        tick(20);
        player.setShiftKeyDown(true);
        tick(3);
        assertEquals(Pose.CROUCHING, player.m_20089_());
        assertEquals(70, player.m_142469_().f_82292_, 1e-6);
        // The crouching box keeps its top at the ceiling, and the eye sits 1.5 - 1.27 = 0.23 from
        // the box bottom.
        assertEquals(1.5F - 1.27F, player.getEyeHeight(), 1e-6);
        player.setShiftKeyDown(false);
        tick(2);
        assertEquals(Pose.STANDING, player.m_20089_());
        assertEquals(70, player.m_142469_().f_82292_, 1e-6);
    }

    @Test
    void zonesInvertBySpeciesAndSoftenLandings() {
        BlockPos core = new BlockPos(0, 80, 0);
        buildStructure(level, core);
        room(-4, -4, 4, 4, 70);
        room(20, -2, 24, 2, 70);
        tick(20);
        GravityStructureBlockEntity zone = (GravityStructureBlockEntity) level.m_7702_(core);
        // Tier 2 is set so that the zone reaches the room floor 15 blocks below the core. The
        // second room at x = 20 stays outside.
        zone.setTier(2);
        zone.setEffect(GravityStructureEffect.FILTRATION);
        Zombie monster = spawn(level, new Zombie(level), 0.5, 65, 0.5);
        Pig animal = spawn(level, new Pig(level), 2.5, 65, 0.5);
        Zombie outside = spawn(level, new Zombie(level), 22.5, 65, 0.5);
        tick(1);
        // FILTRATION inverts the zombie but not the pig, while INVERSION inverts both inside the
        // zone and nothing outside it.
        assertTrue(GravityManager.isInverted(monster));
        assertFalse(GravityManager.isInverted(animal) || GravityManager.isInverted(outside));
        zone.setEffect(GravityStructureEffect.INVERSION);
        tick(1);
        assertTrue(GravityManager.isInverted(animal));
        assertFalse(GravityManager.isInverted(outside));
        zone.setEffect(GravityStructureEffect.SAFE_LANDING);
        Pig falling = spawn(level, new Pig(level), -2.5, 69, 0.5);
        Pig unsafe = spawn(level, new Pig(level), 21.5, 69, 0.5);
        // Both pigs start with a fall distance of 6. Only the one inside the SAFE_LANDING zone
        // lands unhurt.
        falling.f_19789_ = 6;
        unsafe.f_19789_ = 6;
        tick(40);
        assertEquals(20, falling.getHealth());
        assertTrue(unsafe.getHealth() < 20);
    }

    @Test
    void trampolineBouncesLandingsAndInvertedHits() {
        room(-2, -2, 2, 2, 75);
        put(level, new BlockPos(0, 64, 0), ModBlocks.PRESSURE_TRAMPOLINE);
        Pig pig = spawn(level, new Pig(level), 0.5, 70, 0.5);
        ServerPlayer sneaker = spawn(level, new ServerPlayer(level), 1.5, 70, 1.5);
        put(level, new BlockPos(1, 64, 1), ModBlocks.PRESSURE_TRAMPOLINE);
        sneaker.setShiftKeyDown(true);
        put(level, new BlockPos(-1, 75, -1), ModBlocks.PRESSURE_TRAMPOLINE);
        Zombie inverted = dosed(spawn(level, new Zombie(level), -0.5, 65, -0.5), 100);
        // Ticks until the pig first moves upward, at most 30 times.
        for (int i = 0; i < 30 && pig.m_20184_().f_82480_ <= 0; i++) tick(1);
        // The bounce speed of 0.53, after one tick of 0.08 gravity and 0.98 drag, gives 0.441.
        assertEquals((0.53 - 0.08) * 0.98, pig.m_20184_().f_82480_, 1e-9);
        assertEquals(20, pig.getHealth());
        tick(10);
        assertTrue(sneaker.getHealth() < 20, "sneaking lands normally");
        // The inverted zombie hits the trampoline at the ceiling, takes no damage, and is pushed
        // back below y = 74.9. The sneaking player lands normally and is hurt.
        assertEquals(20, inverted.getHealth(), "bounced off, no upward fall damage");
        assertTrue(inverted.m_142469_().f_82292_ < 74.9);
    }
}
