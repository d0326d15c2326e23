/*
 * Forwards client hooks to the gravity state: at the end of each client tick it advances
 * ClientGravityState and then ClientFlipAnimator, while the camera and input events take a roll
 * angle and a controls-inverted flag from ClientGravityState.
 */
package com.example.examplemod;

import net.minecraft.client.player.Input;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "antygravity", value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        ClientGravityState.tick();
        ClientFlipAnimator.tick();
    }

    @SubscribeEvent
    public static void onComputeCameraAngles(EntityViewRenderEvent.CameraSetup event) {
        float roll = ClientGravityState.getRollDegrees((float) event.getPartialTicks());
        // A zero roll leaves the camera untouched; any other roll is added on top of the roll
        // already set.
        if (roll != 0.0f) {
            event.setRoll(event.getRoll() + roll);
        }
    }
    
    @SubscribeEvent
    public static void onMovementInput(MovementInputUpdateEvent event) {
        // While controls are inverted, one input field, f_108566_, is negated in the event's
        // input.
        if (ClientGravityState.controlsInverted()) {
            Input input = event.getInput();
            input.f_108566_ = -input.f_108566_;
        }
    }
}
