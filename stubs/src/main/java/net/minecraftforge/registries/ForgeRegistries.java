// Stand-in for Forge's ForgeRegistries; ALL is the order their registry events fire in.
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
  public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block");
  public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
  public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = new ForgeRegistry<>("block_entity_type");
  public static final ForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>("enchantment");
  public static final ForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>("entity_type");
  public static final ForgeRegistry<MenuType<?>> CONTAINERS = new ForgeRegistry<>("menu");
  public static final ForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>("mob_effect");
  public static final ForgeRegistry<Potion> POTIONS = new ForgeRegistry<>("potion");
  public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_event");
  /**
   * Not in Forge; it holds only these nine, while Forge's class names many more registries.
   */
  public static final List<ForgeRegistry<?>> ALL = List.of(BLOCKS, ITEMS, BLOCK_ENTITIES, ENCHANTMENTS, ENTITIES,
      CONTAINERS, MOB_EFFECTS, POTIONS, SOUND_EVENTS);
}
