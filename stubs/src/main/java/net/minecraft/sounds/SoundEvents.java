// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
  public static final SoundEvent f_12512_ = new SoundEvent(new ResourceLocation("entity.tnt.primed"));
  static { ForgeRegistries.SOUND_EVENTS.register(f_12512_.location(), f_12512_); }
}
