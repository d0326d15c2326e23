// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
  public static final Block AIR = register("air", new Block(Properties.m_60939_(Material.AIR)));
  public static final Block STONE = register("stone", new Block(Properties.m_60939_(Material.f_76278_)));
  public static final Block f_49992_ = register("sand", new Block(Properties.m_60939_(Material.f_76278_)));
  public static final Block f_50110_ = register("moving_piston", new Block(Properties.m_60939_(Material.f_76278_).strength(-1)));
  public static final Block f_50210_ = register("glass", new Block(Properties.m_60939_(Material.f_76278_)));
  public static final Block LADDER = register("ladder", new Block(Properties.m_60939_(Material.f_76278_).noCollission()));
  public static final Block BEDROCK = register("bedrock", new Block(Properties.m_60939_(Material.f_76278_).strength(-1)));
  static { BlockTags.f_13082_.add(LADDER); }

  /**
   * Every entry is a plain Block here, and all but air share one material, while Mojang uses
   * subclasses for most and varied materials.
   */
  private static Block register(String name, Block block) {
    ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
    return block;
  }
}
