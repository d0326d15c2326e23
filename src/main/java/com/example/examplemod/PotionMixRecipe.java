/*
 * Defines one brewing step for Forge's brewing registry. A stack is accepted as input only when
 * its item is one of three bottle items and its potion is exactly the input potion. A stack is
 * accepted as ingredient only when it is of the ingredient item. getOutput repeats both checks and
 * builds a new stack of the same bottle item carrying the output potion.
 */
package com.example.examplemod;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.brewing.IBrewingRecipe;

/**
 * One brewing step: a bottle of the input potion plus the ingredient gives the same kind of bottle
 * (drinkable, splash or lingering) holding the output potion.
 */
public class PotionMixRecipe implements IBrewingRecipe {

    private final Potion input;
    private final Item ingredient;
    private final Potion output;

    public PotionMixRecipe(Potion input, Item ingredient, Potion output) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }

    @Override
    public boolean isInput(ItemStack stack) {
        Item bottle = stack.m_41720_();
        // The potion is compared by identity, so only the exact registered input potion matches.
        return (bottle == Items.f_42589_ || bottle == Items.f_42736_ || bottle == Items.f_42739_)
                && PotionUtils.m_43579_(stack) == input;
    }

    @Override
    public boolean isIngredient(ItemStack stack) {
        return stack.m_150930_(ingredient);
    }

    @Override
    public ItemStack getOutput(ItemStack bottle, ItemStack added) {
        // Any failed check gives the empty stack, which the registry treats as no recipe for this
        // pair.
        if (!isInput(bottle) || !isIngredient(added)) return ItemStack.f_41583_;
        return PotionUtils.m_43549_(new ItemStack(bottle.m_41720_()), output);
    }
}
