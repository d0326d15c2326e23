// Stand-in for Forge's BrewingRecipeRegistry.
package net.minecraftforge.common.brewing;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class BrewingRecipeRegistry {
  private static final List<IBrewingRecipe> RECIPES = new ArrayList<>();
  public static boolean addRecipe(IBrewingRecipe recipe) { return RECIPES.add(recipe); }

  /**
   * No check for an empty or stacked input, unlike Forge, which returns empty for either.
   */
  public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
    for (IBrewingRecipe recipe : RECIPES) {
      ItemStack output = recipe.getOutput(input, ingredient);
      if (!output.isEmpty()) return output;
    }
    return ItemStack.f_41583_;
  }
}
