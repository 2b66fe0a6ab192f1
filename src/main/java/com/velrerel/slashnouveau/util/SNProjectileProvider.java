/*
 * Exposes a living entity's most recently tracked summoned-sword projectile through the projectile
 * data provider interface. Each getter repeats the full lookup through persistent data via
 * getProjectile.
 */
package com.velrerel.slashnouveau.util;

import com.velrerel.castlib.util.IProjectileDataProvider;

import mods.flammpfeil.slashblade.entity.EntityAbstractSummonedSword;
import mods.flammpfeil.slashblade.entity.EntityJudgementCut;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

public class SNProjectileProvider implements IProjectileDataProvider {
    @Override
    public boolean isEnabled(LivingEntity entity) {
        return getProjectile(entity).isSNMode();
    }

    @Override
    public Entity getTargetEntity(LivingEntity entity) {
        return getProjectile(entity).getHitEntity();
    }

    @Override
    public InteractionHand getHand(LivingEntity entity) {
        return getProjectile(entity).getHand();
    }

    @Override
    public BlockHitResult getBlockHitResult(LivingEntity entity) {
        return getProjectile(entity).getBlockHitResult();
    }

    @Override
    public ItemStack getArms(LivingEntity entity) {
        return getProjectile(entity).getSlashBlade();
    }

    /**
     * When the owner's stored reference does not resolve to a summoned sword or judgement cut, a
     * fallback is returned: no hit, MAIN_HAND, the ItemStack.f_41583_ stack and SN mode off.
     */
    public SNProjectileData getProjectile(LivingEntity entity) {
        Entity projectileEntity = SNEntityAbstractSummonedSword.getProjectileEntity(entity);
        if (!(projectileEntity instanceof EntityAbstractSummonedSword || projectileEntity instanceof EntityJudgementCut))
            return new SNProjectileData(null, null, InteractionHand.MAIN_HAND, ItemStack.f_41583_, false);
        else
            return SNEntityAbstractSummonedSword.getProjectileData(projectileEntity);
    }
}
