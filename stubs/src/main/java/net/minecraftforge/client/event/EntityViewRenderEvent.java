// Stand-in for Forge's EntityViewRenderEvent and its camera setup.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class EntityViewRenderEvent extends Event {
  /**
   * Carries only partial ticks and roll; Forge's event also has yaw, pitch and the camera.
   */
  public static class CameraSetup extends EntityViewRenderEvent {
    private final double partialTicks;
    private float roll;
    public CameraSetup(double partialTicks, float roll) { this.partialTicks = partialTicks; this.roll = roll; }
    public double getPartialTicks() { return partialTicks; }
    public float getRoll() { return roll; }
    public void setRoll(float roll) { this.roll = roll; }
  }
}
