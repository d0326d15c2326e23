// Stand-in for Forge's ParallelDispatchEvent.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
  private final List<Runnable> work = new ArrayList<>();
  /**
   * Returns nothing, while Forge's enqueueWork returns a CompletableFuture.
   */
  public void enqueueWork(Runnable runnable) { work.add(runnable); }
  public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
