// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class EntityDataSerializers {
  /**
   * These are empty here, while Mojang's serializers read, write and copy values.
   */
  public static final EntityDataSerializer<Optional<BlockState>> f_135034_ = new EntityDataSerializer<>() {
  };
  public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {
  };
  public static final EntityDataSerializer<BlockPos> f_135038_ = new EntityDataSerializer<>() {
  };
}
