// Stand-in for Minecraft's NbtUtils.
package net.minecraft.nbt;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class NbtUtils {
  /**
   * Only Name is written and read, so block properties are lost; Minecraft saves and restores
   * them.
   */
  public static CompoundTag m_129202_(BlockState state) {
    CompoundTag tag = new CompoundTag();
    tag.m_128359_("Name", ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString());
    return tag;
  }

  public static BlockState m_129241_(CompoundTag tag) {
    Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.m_128461_("Name")));
    return (block == null ? Blocks.AIR : block).m_49966_();
  }
}
