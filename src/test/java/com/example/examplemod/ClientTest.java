/*
 * Drives the client side against a client-only level or a joined player and checks what the
 * renderers and event handlers produce. The tests assert the opening animation and sounds of the
 * anchor core, particles around the anchor, the flip of an inverted entity with its name tag,
 * camera and controls, and how floating blocks and TNT are drawn. Ticks go through clientTick, and
 * draws are read back from the MultiBufferSource that each render call is given.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.Input;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

class ClientTest extends GameTest {
    /**
     * Builds the tag the core block entity loads, with only a "Tier" integer, so a test can switch
     * a core between tier 1 and tier 0.
     */
    static CompoundTag tier(int tier) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Tier", tier);
        return tag;
    }

    @Test
    void coreOpensAndClosesWithItsSoundsAndIsDrawnTurned() {
        ClientLevel client = clientOnly();
        put(client, BlockPos.f_121853_, ModBlocks.GRAVITY_ANCHOR_CORE);
        put(client, new BlockPos(5, 0, 0), ModBlocks.GRAVITY_ANCHOR_CORE);
        GravityStructureBlockEntity core = (GravityStructureBlockEntity) client.m_7702_(BlockPos.f_121853_);
        GravityStructureBlockEntity open = (GravityStructureBlockEntity) client.m_7702_(new BlockPos(5, 0, 0));
        // The second core is loaded first and is expected to be fully open after three client
        // ticks.
        open.m_142466_(tier(1));
        clientTick(3);
        assertEquals(1, open.openProgress);
        core.m_142466_(tier(1));
        // The core loaded later needs exactly fifty ticks to open: below 1 after 49 and at 1 after
        // 50. Only one unlock sound is expected across both cores.
        clientTick(49);
        assertTrue(core.openProgress < 1);
        clientTick(1);
        assertEquals(1, core.openProgress, 1e-5);
        assertEquals(1, count(client, ModSounds.CORE_UNLOCK), "the already open core stays silent");
        assertEquals(1, count(client, ModSounds.CORE_LIFT));
        core.m_142466_(tier(0));
        // Closing takes twenty-five ticks, half the opening time, and plays one lock sound.
        clientTick(25);
        assertEquals(0, core.openProgress, 1e-5);
        assertEquals(1, count(client, ModSounds.CORE_LOCK));
        MultiBufferSource buffers = new MultiBufferSource();
        MC.m_91290_().getRenderer(core).m_6922_(core, 1, new PoseStack(), buffers, 0, 0);
        assertSame(core.m_58900_(), buffers.draws.get(0).state());
        // The east face centre (1, 0.5, 0.5) must land on a circle of radius 0.5 around the block
        // centre, turned by shellSpin about the vertical axis. For example, at a spin of 90
        // degrees x is 0.5 and z is 0.
        Vector3f east = buffers.draws.get(0).pose().transform(1, 0.5F, 0.5F);
        double spin = Math.toRadians(core.shellSpin);
        assertEquals(0.5 + 0.5 * Math.cos(spin), east.x(), 1e-4);
        assertEquals(0.5 - 0.5 * Math.sin(spin), east.z(), 1e-4);
    }

    @Test
    void anchorPullsParticlesAndHums() {
        ClientLevel client = clientOnly();
        put(client, BlockPos.f_121853_, ModBlocks.GRAVITY_ANCHOR);
        clientTick(60);
        // Sixty ticks give 180 particles of one type, which is three per tick.
        assertEquals(180, client.particles.stream().filter(ParticleTypes.f_123760_::equals).count());
        assertTrue(count(client, ModSounds.ANCHOR_HUM) > 0);
    }

    @Test
    void inversionFlipsTheEntityItsNameTagTheCameraAndTheControls() {
        join(0.5, 65, 0.5);
        Zombie zombie = InversionTest.dosed(spawn(level, new Zombie(level), 3.5, 65, 0.5), 100);
        Zombie copy = new Zombie(MC.f_91073_);
        // The copy takes the server zombie's m_142049_ value, the key that ClientGravityState is
        // looked up by, so the inversion sent from the server applies to this client entity.
        copy.m_20234_(zombie.m_142049_());
        spawn(MC.f_91073_, copy, 3.5, 65, 0.5);
        InversionTest.dosed(MC.serverPlayer, 100);
        tick(1);
        clientTick(5);
        // After five ticks the flip is half done and after ten it is complete.
        assertEquals(0.5, ClientFlipAnimator.progress(copy, 1), 1e-6);
        clientTick(5);
        assertEquals(1, ClientFlipAnimator.progress(copy, 1));
        PoseStack pose = new PoseStack();
        Matrix4f before = pose.m_85850_().m_85861_().copy();
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(copy, 1, pose));
        // Pre moves the origin up by the entity's m_20206_ value. Post must undo it exactly, so
        // the two events have to come in pairs on the same PoseStack.
        assertEquals(copy.m_20206_(), pose.m_85850_().m_85861_().transform(0, 0, 0).y(), 1e-5);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(copy, 1, pose));
        assertEquals(0, before.distance(pose.m_85850_().m_85861_()), 1e-6);

        copy.setCustomName(new TextComponent("Zed"), true);
        EntityRenderer<Zombie> renderer = new EntityRenderer<>(new EntityRendererProvider.Context()) {
            @Override
            public ResourceLocation m_5478_(Zombie entity) {
                return null;
            }
        };
        MC.f_91062_.drawn.clear();
        renderer.m_7392_(copy, 0, 1, new PoseStack(), new MultiBufferSource(), 0);
        // A named inverted entity gets two tag draws, one seen through walls and one normal, and
        // never the default tag.
        assertEquals(List.of("Zed through walls", "Zed"), MC.f_91062_.drawn, "the mod's two passes, not the default tag");
        copy.setShiftKeyDown(true);
        renderer.m_7392_(copy, 0, 1, new PoseStack(), new MultiBufferSource(), 0);
        // While sneaking, only the normal pass is drawn, adding one entry at index 2.
        assertEquals("Zed", MC.f_91062_.drawn.get(2), "sneaking hides the tag behind walls");
        copy.setShiftKeyDown(false);
        MC.cameraEntity = copy;
        renderer.m_7392_(copy, 0, 1, new PoseStack(), new MultiBufferSource(), 0);
        MC.cameraEntity = MC.f_91074_;
        copy.m_6034_(70, 65, 0.5);
        renderer.m_7392_(copy, 0, 1, new PoseStack(), new MultiBufferSource(), 0);
        // Rendering as the camera entity, or from 70 blocks away, adds no tag, so the count stays
        // at 3.
        assertEquals(3, MC.f_91062_.drawn.size());

        EntityViewRenderEvent.CameraSetup camera = new EntityViewRenderEvent.CameraSetup(1, 0);
        MinecraftForge.EVENT_BUS.post(camera);
        // An inverted player's camera rolls 180 degrees, and the forward input is negated, so 1
        // becomes -1.
        assertEquals(180, camera.getRoll(), 1e-4);
        Input input = new Input();
        input.f_108566_ = 1;
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(MC.f_91074_, input));
        assertEquals(-1, input.f_108566_);
    }

    @Test
    void floatingBlockAndTntRenderers() {
        ClientLevel client = clientOnly();
        BlockState stone = Blocks.STONE.m_49966_();
        AntiGravityBlockEntity block = spawn(client, new AntiGravityBlockEntity(client, 0.5, 70, 0.5, stone, 10), 0.5, 70, 0.5);
        MultiBufferSource buffers = new MultiBufferSource();
        MC.m_91290_().getRenderer(block).m_7392_(block, 0, 0, new PoseStack(), buffers, 0);
        assertSame(stone, buffers.draws.get(0).state());
        // The block state is drawn centred on the entity, so the origin moves by -0.5 on x.
        assertEquals(-0.5F, buffers.draws.get(0).pose().transform(0, 0, 0).x());
        client.m_7731_(block.m_142538_(), stone, 3);
        MC.m_91290_().getRenderer(block).m_7392_(block, 0, 0, new PoseStack(), buffers, 0);
        // Once the same state is placed at the entity's position, the renderer draws nothing more.
        assertEquals(1, buffers.draws.size(), "not drawn over the same placed block");
        AntiGravityTntEntity tnt = new AntiGravityTntEntity(ModEntities.ANTYGRAVITY_TNT.get(), client);
        for (int fuse : new int[] {40, 35, 5}) {
            tnt.m_32085_(fuse);
            MC.m_91290_().getRenderer(tnt).m_7392_(tnt, 0, 0, new PoseStack(), buffers, 0);
        }
        // The three TNT draws after the block draw are expected to flash white only at fuse 40.
        // The one at fuse 5 is scaled by swellScale(6), while the one at fuse 40 keeps a scale of
        // 1.
        assertEquals(List.of(true, false, false), buffers.draws.stream().skip(1).map(MultiBufferSource.Draw::white).toList());
        Matrix4f swollen = buffers.draws.get(3).pose(), plain = buffers.draws.get(1).pose();
        assertEquals(1, plain.transform(1, 0, 0).x() - plain.transform(0, 0, 0).x(), 1e-6);
        assertEquals(AntiGravityTntEntity.swellScale(6), swollen.transform(1, 0, 0).x() - swollen.transform(0, 0, 0).x(), 1e-6);
        assertTrue(AntiGravityTntEntity.swellScale(6) > 1);
    }
}
