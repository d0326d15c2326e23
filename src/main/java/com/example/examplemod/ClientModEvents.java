/*
 * Registers the mod's client-side visuals at client startup: the screen factory for the console
 * menu type, and renderer factories for the two mod entities and the structure core's block
 * entity. Both handlers run on the mod event bus and only on the client.
 */
package com.example.examplemod;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client setup on the mod bus: the renderers of the two entities and of the structure core, and the
 * console screen.
 */
@Mod.EventBusSubscriber(modid = "antygravity", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // MenuScreens is not thread-safe, so registration waits for the main thread.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.GRAVITY_CONSOLE.get(), GravityConsoleScreen::new));
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each factory is stored now, and the game calls it later whenever it needs to build that
        // renderer.
        event.registerEntityRenderer(ModEntities.ANTYGRAWITACYJNY_BLOK.get(), AntiGravityBlockRenderer::new);
        event.registerEntityRenderer(ModEntities.ANTYGRAVITY_TNT.get(), AntiGravityTntRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.GRAVITY_STRUCTURE.get(), GravityStructureRenderer::new);
    }
}
