// Stand-in for the castlib library.
package com.velrerel.castlib.util;

import net.minecraft.world.item.ItemStack;

public interface IArmsNbtProvider {
    float getArmsDamage(ItemStack arms);
}
