/*
 * An arrow item with a static helper that carries the mode and potion strings, under
 * BlockGravityManager's two tag keys, from an item stack's tag onto an arrow's persistent data.
 */
package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;

/** Strzała antygrawitacyjna; wystrzeliwuje ją dozownik (Antygravity) */
public class StrzalaAntygrawitacyjnaItem extends ArrowItem {

    public StrzalaAntygrawitacyjnaItem(Properties props) { super(props); }

    /** przenosi tagi ulepszenia z przedmiotu na strzałę, jeśli przedmiot je ma */
    public static void copyUpgrade(ItemStack stack, AbstractArrow arrow) {
        CompoundTag tag = stack.m_41783_();
        // A stack without a tag returns early and leaves the arrow's data as it was.
        if (tag == null) return;
        // Only these two keys are carried over, each one copied when the tag passes the check.
        for (String key : new String[] {BlockGravityManager.TAG_MODE, BlockGravityManager.TAG_POTION}) {
            if (tag.m_128441_(key)) {
                arrow.getPersistentData().m_128359_(key, tag.m_128461_(key));
            }
        }
    }
}
