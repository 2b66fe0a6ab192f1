/*
 * Supplies the arms value of a stack as the float form of its m_41773_ result.
 */
package com.velrerel.slashnouveau.util;

import com.velrerel.castlib.util.IArmsNbtProvider;

import net.minecraft.world.item.ItemStack;

public class SNCooldownProvider implements IArmsNbtProvider {
    public float getArmsDamage(ItemStack sbItem) {
        return sbItem.m_41773_();
    }
}
