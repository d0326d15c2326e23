// Stand-in for Minecraft's UniformGenerator: a whole number from min to max.
package net.minecraft.world.level.storage.loot.providers.number;

import java.util.Random;

public record UniformGenerator(float min, float max) {
  public static UniformGenerator m_165780_(float min, float max) { return new UniformGenerator(min, max); }
  public int getInt(Random random) { return (int) min + random.nextInt((int) max - (int) min + 1); }
}
