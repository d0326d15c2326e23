/*
 * Registers the single gravity console menu type, built with IForgeMenuType.create so that
 * GravityConsoleMenu::new serves as its factory.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.CONTAINERS, "antygravity");

    public static final Supplier<MenuType<GravityConsoleMenu>> GRAVITY_CONSOLE =
            MENUS.register("gravity_console", () -> IForgeMenuType.create(GravityConsoleMenu::new));
}
