/*
 * Forge capability holding an inverted-tick counter on living entities. Events attaches a new
 * Provider under the antygravity:gravity key to each living entity, ModBusEvents registers
 * GravityData on the mod bus, and get reads the data with a shared fallback. GravityStore and
 * similar callers can read the counter without handling LazyOptional.
 */
package com.example.examplemod;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GravityCapability {
    public static class GravityData {
        /**
         * Starts at 0, which is also what get returns for the shared fallback unless something
         * sets it.
         */
        private int invertedTicks = 0;
        public int getTicks() { return invertedTicks; }
        public void setTicks(int ticks) { this.invertedTicks = ticks; }
    }

    /**
     * The token resolves the capability handle for GravityData. It can be used once the type is
     * registered in onRegisterCapabilities.
     */
    public static final Capability<GravityData> CAP = CapabilityManager.get(new CapabilityToken<>(){});

    /** zwracane, gdy istota nie ma tej capability */
    private static final GravityData EMPTY = new GravityData();

    /** Bezpieczny odczyt bez LazyOptional w miejscach wywołań */
    public static GravityData get(LivingEntity entity) {
        // orElse returns the one shared EMPTY instance for any entity without the capability, so
        // every such entity reads and writes the same object.
        return entity.getCapability(CAP).orElse(EMPTY);
    }

    public static class Provider implements ICapabilityProvider {
        /**
         * LazyOptional.of creates the GravityData the first time it is requested, and then each
         * Provider keeps that one instance for its entity.
         */
        private final LazyOptional<GravityData> optional = LazyOptional.of(GravityData::new);

        @NotNull @Override public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            // Any capability other than CAP gets an empty optional, whatever the side.
            return cap == CAP ? optional.cast() : LazyOptional.empty();
        }
    }

    @Mod.EventBusSubscriber(modid = "antygravity")
    public static class Events {
        @SubscribeEvent
        public static void onAttach(AttachCapabilitiesEvent<Entity> event) {
            // Only living entities get a Provider. Other entities never carry this capability.
            if (event.getObject() instanceof LivingEntity) {
                event.addCapability(Compat.modRl("gravity"), new Provider());
            }
        }
    }

    @Mod.EventBusSubscriber(modid = "antygravity", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
            // Registration runs in RegisterCapabilitiesEvent on the mod bus, before CAP is used on
            // any entity.
            event.register(GravityData.class);
        }
    }
}
