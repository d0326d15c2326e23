// Stand-in for Minecraft's ClientboundBlockEntityDataPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Keeps no position or type, unlike Mojang's.
 */
public record ClientboundBlockEntityDataPacket(CompoundTag tag) implements Packet<ClientGamePacketListener> {
  public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) {
    return new ClientboundBlockEntityDataPacket(be.m_5995_());
  }
}
