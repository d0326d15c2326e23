/*
 * Carries one entity's inversion state from the server to clients: the entity id, whether it is
 * inverted, and whether the change should animate.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Stan inwersji jednej istoty, wysyłany z serwera do klientów */
public class GravitySyncPacket {

    private final int entityId;
    private final boolean inverted;
    private final boolean animate;

    public GravitySyncPacket(int entityId, boolean inverted, boolean animate) {
        this.entityId = entityId;
        this.inverted = inverted;
        this.animate = animate;
    }

    public void encode(FriendlyByteBuf buf) {
        // The write order must match decode: id, then inverted, then animate.
        buf.m_130130_(entityId);
        buf.writeBoolean(inverted);
        buf.writeBoolean(animate);
    }

    public static GravitySyncPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the two booleans are read in the order they
        // were written.
        return new GravitySyncPacket(buf.m_130242_(), buf.readBoolean(), buf.readBoolean());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Registered PLAY_TO_CLIENT, so this runs only on the client; the client classes stay behind
        // ClientGravityState.
        ctx.get().enqueueWork(() -> ClientGravityState.onSync(entityId, inverted, animate));
        ctx.get().setPacketHandled(true);
    }
}
