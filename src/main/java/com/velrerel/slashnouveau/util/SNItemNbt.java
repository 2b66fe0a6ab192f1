/*
 * Contract for items that keep an SN-mode flag and an owner on an ItemStack; SNModeUtils casts
 * stack items to it.
 */
package com.velrerel.slashnouveau.util;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface SNItemNbt {
    void setIsSNMode(ItemStack stack, boolean isSNMode);

    boolean getIsSNMode(ItemStack stack);

    void setOwner(ItemStack stack, LivingEntity owner);

    LivingEntity getOwner(ItemStack stack);
}
