// Stand-in for Forge's EntityRenderersEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
  public static class RegisterRenderers extends EntityRenderersEvent {
    /**
     * Builds the renderer at once into the dispatcher, where Forge only records the provider for
     * later creation.
     */
    public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
      Minecraft.m_91087_().m_91290_().renderers.put(type, provider.create(new EntityRendererProvider.Context()));
    }

    public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type,
                                  BlockEntityRendererProvider<T> provider) {
      Minecraft.m_91087_().m_91290_().blockEntityRenderers.put(type, provider.create(new BlockEntityRendererProvider.Context()));
    }
  }
}
