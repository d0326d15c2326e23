// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.Material;

public class BlockBehaviour {
  public static class Properties {
    public Material material;
    public float destroyTime;
    public boolean hasCollision = true;

    public static Properties m_60939_(Material material) {
      Properties properties = new Properties();
      properties.material = material;
      return properties;
    }

    /**
     * Sets only the destroy time; Minecraft also sets explosion resistance here.
     */
    public Properties strength(float destroyTime) { this.destroyTime = destroyTime; return this; }
    public Properties noCollission() { hasCollision = false; return this; }
  }
}
