// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

public class RenderType {
  public static final RenderType SOLID = new RenderType();
}
