// Stand-in for Minecraft's FriendlyByteBuf: var-ints are written as plain ints.
package net.minecraft.network;

import java.nio.ByteBuffer;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
  /**
   * Fixed at 256 bytes, unlike Netty's growing buffer, so writing past it throws
   * BufferOverflowException.
   */
  private final ByteBuffer data = ByteBuffer.allocate(256);
  private int read;
  public FriendlyByteBuf writeBoolean(boolean value) { data.put((byte) (value ? 1 : 0)); return this; }
  public boolean readBoolean() { return data.get(read++) != 0; }
  public FriendlyByteBuf writeInt(int value) { data.putInt(value); return this; }
  public int readInt() { read += 4; return data.getInt(read - 4); }
  public FriendlyByteBuf m_130130_(int value) { return writeInt(value); }
  public int m_130242_() { return readInt(); }
  public FriendlyByteBuf m_130064_(BlockPos pos) { return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_()); }
  public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }
}
