/*
 * Opens one SimpleChannel at antygravity:main and registers GravitySyncPacket as its only message,
 * sent from server to client. The two helpers send it either to everyone tracking an entity plus
 * the entity itself, or to one player. register has to run before sending, because that is where
 * the message joins the channel.
 */
package com.example.examplemod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class Network {
    /**
     * Both sides accept the channel only when the other reports the same string, so changing "2"
     * makes builds with different values refuse each other.
     */
    private static final String PROTOCOL = "2";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("antygravity", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    public static void register() {
        // Ids are handed out in order from 0, so inserting a message anywhere but the end shifts
        // the ids of those after it.
        int id = 0;
        CHANNEL.messageBuilder(GravitySyncPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(GravitySyncPacket::encode)
            .decoder(GravitySyncPacket::decode)
            .consumer(GravitySyncPacket::handle)
            .add();
    }

    public static void sendToTracking(LivingEntity entity, boolean inverted, boolean animate) {
        CHANNEL.send(
            PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
            new GravitySyncPacket(entity.m_142049_(), inverted, animate)
        );
    }

    public static void sendToPlayer(ServerPlayer player, int entityId, boolean inverted, boolean animate) {
        CHANNEL.send(
            PacketDistributor.PLAYER.with(() -> player),
            new GravitySyncPacket(entityId, inverted, animate)
        );
    }

}
