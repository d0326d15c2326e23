/*
 * Registers two MISC-category entity types under antygravity through one shared builder. Both are
 * 0.98 by 0.98; they differ only in the interval argument, 20 versus 10.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITIES, "antygravity");

    public static final Supplier<EntityType<AntiGravityBlockEntity>> ANTYGRAWITACYJNY_BLOK =
            ENTITY_TYPES.register("antygrawitacyjny_blok",
                    () -> build("antygrawitacyjny_blok",
                            AntiGravityBlockEntity::new,
                            0.98f, 0.98f, 20));

    public static final Supplier<EntityType<AntiGravityTntEntity>> ANTYGRAVITY_TNT =
            ENTITY_TYPES.register("antygravity_tnt",
                    () -> build("antygravity_tnt",
                            AntiGravityTntEntity::new,
                            0.98f, 0.98f, 10));

    private static <T extends Entity> EntityType<T> build(
            String key, EntityType.EntityFactory<T> factory,
            float width, float height, int updateInterval) {
        // m_20702_ always gets 10 whatever the arguments, while updateInterval goes to m_20717_
        // and the key to m_20712_.
        return EntityType.Builder.m_20704_(factory, MobCategory.MISC)
                .m_20699_(width, height)
                .m_20702_(10)
                .m_20717_(updateInterval)
                .m_20712_(key);
    }
}
