// Stand-in for Minecraft's CollisionContext: the stand-in passes none.
package net.minecraft.world.phys.shapes;

public interface CollisionContext { }
