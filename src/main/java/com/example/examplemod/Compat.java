/*
 * Stateless static helpers that wrap game API calls used across the mod: reading an entity's level
 * and ground flag, clearing fall distance, testing block states, building block properties, text
 * components and resource locations in the minecraft and antygravity namespaces, opening the
 * console menu, and making block-breaking explosions. Each method works only on its arguments.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

/** Cienka warstwa pomocniczych metod nad API gry */
public final class Compat {

    /**
     * The private constructor keeps this a holder of static methods only.
     */
    private Compat() {}

    public static Level level(Entity entity) {
        return entity.f_19853_;
    }

    public static boolean onGround(Entity entity) {
        return entity.m_20096_();
    }

    public static BlockPos blockPos(double x, double y, double z) {
        return new BlockPos(x, y, z);
    }

    public static void resetFall(Entity entity) {
        // CommonEvents calls this several times per tick on inverted entities, and setting 0 again
        // changes nothing.
        entity.f_19789_ = 0.0F;
    }

    public static boolean replaceable(BlockState state) {
        return state.m_60767_().m_76336_();
    }

    public static MutableComponent translatable(String key, Object... args) {
        return new TranslatableComponent(key, args);
    }

    /** ustawia kolor RGB tekstu */
    public static MutableComponent rgb(MutableComponent c, int rgb) {
        // m_130938_ applies the style function. The lambda sets a TextColor from the packed rgb
        // int, e.g. 0x00FF00.
        return c.m_130938_(s -> s.m_131148_(TextColor.m_131266_(rgb)));
    }

    public static MutableComponent literal(String text) {
        return new TextComponent(text);
    }

    public static ResourceLocation mcRl(String path) {
        // mcRl and modRl differ only in namespace. ResourceLocation throws on invalid path
        // characters, so the path must already be valid.
        return new ResourceLocation("minecraft", path);
    }

    public static ResourceLocation modRl(String path) {
        return new ResourceLocation("antygravity", path);
    }

    public static BlockBehaviour.Properties blockProps() {
        return BlockBehaviour.Properties.m_60939_(Material.f_76278_);
    }

    /** otwiera GUI konsoli, przesyłając klientowi pozycję rdzenia */
    public static void openConsole(net.minecraft.server.level.ServerPlayer player,
                                   BlockPos corePos) {
        // The server menu is built from the captured corePos, and the buffer writer sends that
        // same corePos to the client with m_130064_, so both sides open the menu for one core.
        net.minecraft.world.MenuProvider provider = new net.minecraft.world.SimpleMenuProvider(
                (id, inv, p) -> GravityConsoleMenu.forServer(id, inv, corePos),
                translatable("block.antygravity.gravity_console"));
        net.minecraftforge.network.NetworkHooks.openGui(player, provider,
                buf -> buf.m_130064_(corePos));
    }

    /** wybuch niszczący bloki */
    public static void explodeTnt(Entity source, Level level,
                                  double x, double y, double z, float power) {
        // BlockInteraction.BREAK makes the explosion break blocks. source is passed on as the
        // entity the explosion belongs to.
        level.m_46511_(source, x, y, z, power,
                net.minecraft.world.level.Explosion.BlockInteraction.BREAK);
    }
}
