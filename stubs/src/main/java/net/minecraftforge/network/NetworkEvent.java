// Stand-in for Forge's NetworkEvent and its Context; enqueued work runs at once.
package net.minecraftforge.network;

public class NetworkEvent {
  public static class Context {
    private boolean packetHandled;
    /**
     * Returns nothing, while Forge's returns a CompletableFuture for the work.
     */
    public void enqueueWork(Runnable work) { work.run(); }
    public void setPacketHandled(boolean handled) { packetHandled = handled; }
    public boolean getPacketHandled() { return packetHandled; }
  }
}
