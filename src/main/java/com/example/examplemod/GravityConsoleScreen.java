/*
 * Draws the console as a plain filled panel with the title and the core's tier and effect. The
 * tier and effect are read from the client's block entity at the menu's position. The screen adds
 * one button per effect and two tier buttons. Each click goes through the game mode to the
 * server's menu, which applies it, and the labels pick up the change from the client level on
 * later frames.
 */
package com.example.examplemod;

import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Client-only: the console screen. It shows the core's tier and effect as the client level holds
 * them and sends each button's id to the server's menu.
 */
public class GravityConsoleScreen extends AbstractContainerScreen<GravityConsoleMenu> {

    public GravityConsoleScreen(GravityConsoleMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Sets the panel height. With five effects, the last button starts at 42 + 4 × 18 = 114
        // and ends at 130, inside 136.
        this.f_97727_ = 136;
    }

    private static Component effectName(GravityStructureEffect effect) {
        // The translation key uses the constant's name in lower case, so SAFE_LANDING ends in
        // effect.safe_landing.
        return Compat.translatable("gui.antygravity.console.effect." + effect.name().toLowerCase(Locale.ROOT));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        GravityStructureEffect[] effects = GravityStructureEffect.values();
        for (int i = 0; i < effects.length; i++) {
            // A per-iteration copy of i, because the lambda needs an effectively final value. The
            // button id equals the effect's ordinal, which matches the menu's check.
            int id = i;
            m_142416_(new Button(f_97735_ + 8, f_97736_ + 42 + i * 18, 100, 16, effectName(effects[i]), b -> send(id)));
        }
        m_142416_(new Button(f_97735_ + 116, f_97736_ + 42, 24, 16, Compat.literal("-"), b -> send(GravityConsoleMenu.TIER_DOWN)));
        m_142416_(new Button(f_97735_ + 144, f_97736_ + 42, 24, 16, Compat.literal("+"), b -> send(GravityConsoleMenu.TIER_UP)));
    }

    /** jak kliknięcie przycisku menu w grze: id trafia do menu na serwerze */
    private void send(int buttonId) {
        Minecraft.m_91087_().f_91072_.m_105208_(f_97732_.f_38840_, buttonId);
    }

    @Override
    protected void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY) {
        GuiComponent.m_93172_(pose, f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xE0202030);
    }

    @Override
    protected void m_7027_(PoseStack pose, int mouseX, int mouseY) {
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91062_.m_92889_(pose, f_96539_, 8, 6, 0xFFFFFF);
        // When the core's block entity is not loaded on the client, only the title is drawn.
        if (mc.f_91073_.m_7702_(f_97732_.getCorePos()) instanceof GravityStructureBlockEntity core) {
            mc.f_91062_.m_92889_(pose, Compat.translatable("gui.antygravity.console.tier", core.getTier()), 8, 18, 0xC0C0FF);
            mc.f_91062_.m_92889_(pose, Compat.translatable("gui.antygravity.console.effect", effectName(core.getEffect())), 8, 28, 0xC0C0FF);
        }
    }
}
