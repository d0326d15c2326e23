/*
 * Registers the mod's sound events in a deferred register. Every field calls sound, which
 * registers a supplier that builds the event from the same name, so the field's registry name and
 * the sound id stay in step.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "antygravity");

    public static final Supplier<SoundEvent> TNT_LIFT = sound("tnt_lift");
    public static final Supplier<SoundEvent> TNT_BUMP = sound("tnt_bump");
    public static final Supplier<SoundEvent> BOOTS_STEP = sound("boots_step");
    public static final Supplier<SoundEvent> CONSOLE_OPEN = sound("console_open");
    public static final Supplier<SoundEvent> ANCHOR_HUM = sound("anchor_hum");
    public static final Supplier<SoundEvent> CORE_CHARGE = sound("core_charge");
    public static final Supplier<SoundEvent> CORE_DEACTIVATE = sound("core_deactivate");
    public static final Supplier<SoundEvent> CORE_UNLOCK = sound("core_unlock");
    public static final Supplier<SoundEvent> CORE_LIFT = sound("core_lift");
    public static final Supplier<SoundEvent> CORE_LOCK = sound("core_lock");
    public static final Supplier<SoundEvent> CORE_HUM = sound("core_hum");
    public static final Supplier<SoundEvent> CORE_FIRE = sound("core_fire");

    /**
     * The event's id matches its entry in sounds.json.
     */
    private static Supplier<SoundEvent> sound(String name) {
        // Registration happens at class load, but the SoundEvent itself is created only when the
        // registry asks for it.
        return SOUNDS.register(name, () -> new SoundEvent(Compat.modRl(name)));
    }
}
