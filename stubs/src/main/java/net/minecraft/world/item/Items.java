// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
  public static final Item AIR = register("air");
  public static final Item f_42409_ = register("flint_and_steel");
  public static final Item f_42451_ = register("redstone");
  public static final Item f_42613_ = register("fire_charge");
  public static final Item f_42730_ = register("chorus_fruit");
  public static final Item f_42748_ = register("shulker_shell");
  public static final Item f_42589_ = register("potion");
  public static final Item f_42736_ = register("splash_potion");
  public static final Item f_42739_ = register("lingering_potion");

  /**
   * Every entry is a plain Item here, while Mojang uses subclasses for most.
   */
  private static Item register(String name) {
    Item item = new Item(new Item.Properties());
    ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
    return item;
  }
}
