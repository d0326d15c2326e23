// Stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
  private static final List<SimpleChannel> CHANNELS = new ArrayList<>();

  public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
                        Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
    SimpleChannel channel = new SimpleChannel(name, version.get(), clientAccepted, serverAccepted);
    // A second channel with the same name is kept alongside the first, while Forge rejects it.
    CHANNELS.add(channel);
    return channel;
  }

  public static List<SimpleChannel> channels() { return CHANNELS; }
}
