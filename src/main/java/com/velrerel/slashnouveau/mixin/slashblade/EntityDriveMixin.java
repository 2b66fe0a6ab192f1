/*
 * Applies the same head-of-onHitEntity hook used for summoned swords to drive projectiles. Only a
 * player owner holding a SlashBlade in the main hand with SN mode active counts. For such a player
 * the projectile data is set with the hit entity. Spell effects are then cast only while that
 * entity still passes m_6084_. Nothing is cancelled, so the drive's own hit logic runs afterwards.
 */
package com.velrerel.slashnouveau.mixin.slashblade;

import com.velrerel.slashnouveau.util.ProjectileEntityHitAction;
import com.velrerel.slashnouveau.util.SNEntityAbstractSummonedSword;
import com.velrerel.slashnouveau.util.SNUtils;

import mods.flammpfeil.slashblade.entity.EntityAbstractSummonedSword;
import mods.flammpfeil.slashblade.entity.EntityDrive;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityDrive.class)
public class EntityDriveMixin {
  @Inject(method = "onHitEntity", at = @At("HEAD"))
  public void onHitEntity(EntityHitResult entityHitResult, CallbackInfo ci) {

    // The drive instance is handled through the summoned-sword type so it can be passed to
    // setProjectileData like the summoned-sword mixin does.
    EntityAbstractSummonedSword projectileEntity = (EntityAbstractSummonedSword) (Object) this;
    if (projectileEntity != null) {

      LivingEntity attacker = projectileEntity.m_19749_() instanceof LivingEntity livingEntity ? livingEntity : null;
      if (attacker instanceof Player player) {
        ItemStack mainhand = player.m_21120_(InteractionHand.MAIN_HAND);
        if (SNUtils.isSlashBlade(mainhand) && SNUtils.isSNModeFromLivingEntity(player)) {
          SNEntityAbstractSummonedSword.setProjectileData(projectileEntity, entityHitResult.m_82443_(), null, true);

          // The check runs after setProjectileData, so data is recorded for every qualifying hit
          // while castOnHitEntity is skipped for a target failing m_6084_.
          if (entityHitResult.m_82443_().m_6084_()) {
            ProjectileEntityHitAction.castOnHitEntity(player, entityHitResult);
          }
        }
      }
    }
  }
}
