// Stand-in for Minecraft's SetItemCountFunction.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Only holds the count; unlike Minecraft's function, it never sets the size of a stack.
 */
public record SetItemCountFunction(UniformGenerator count) {
  public static SetItemCountFunction m_165412_(UniformGenerator count) { return new SetItemCountFunction(count); }
}
