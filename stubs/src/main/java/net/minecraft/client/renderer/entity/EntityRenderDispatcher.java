// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.math.Quaternion;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.Vec3;

public class EntityRenderDispatcher {
  public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
  public final Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers = new HashMap<>();
  /**
   * Always the identity rotation here, whatever the camera faces.
   */
  public Quaternion m_114470_() { return Quaternion.ONE; }

  public double m_114471_(Entity entity) {
    Entity camera = Minecraft.m_91087_().m_91288_();
    return entity.m_20238_(new Vec3(camera.m_20185_(), camera.m_20186_(), camera.m_20189_()));
  }

  @SuppressWarnings("unchecked") public <T extends Entity> EntityRenderer<T> getRenderer(T entity) {
    return (EntityRenderer<T>) renderers.get(entity.getType());
  }

  @SuppressWarnings("unchecked") public <T extends BlockEntity> BlockEntityRenderer<T> getRenderer(T blockEntity) {
    return (BlockEntityRenderer<T>) blockEntityRenderers.get(blockEntity.getType());
  }
}
