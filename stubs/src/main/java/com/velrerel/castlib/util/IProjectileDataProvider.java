// Stand-in for the castlib library.
package com.velrerel.castlib.util;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

public interface IProjectileDataProvider {
    boolean isEnabled(LivingEntity entity);

    Entity getTargetEntity(LivingEntity entity);

    InteractionHand getHand(LivingEntity entity);

    BlockHitResult getBlockHitResult(LivingEntity entity);

    ItemStack getArms(LivingEntity entity);
}
