/*
 * Hooks the start of summoned-sword hit handling. When the entity from the projectile's m_19749_
 * is a player holding a SlashBlade in the main hand with SN mode on, the projectile is tagged with
 * its hit target and the player's on-hit spell effects run. The hook never cancels the original
 * onHitEntity body, so the sword's normal hit handling still follows.
 */
package com.velrerel.slashnouveau.mixin.slashblade;

import com.velrerel.slashnouveau.util.ProjectileEntityHitAction;
import com.velrerel.slashnouveau.util.SNEntityAbstractSummonedSword;
import com.velrerel.slashnouveau.util.SNUtils;

import mods.flammpfeil.slashblade.entity.EntityAbstractSummonedSword;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityAbstractSummonedSword.class)
public class EntityAbstractSummonedSwordMixin {
  @Inject(method = "onHitEntity", at = @At("HEAD"))
  public void onHitEntity(EntityHitResult entityHitResult, CallbackInfo ci) {

    // The double cast lets the mixin refer to the target instance it is merged into; casting
    // straight to the target type would not compile.
    EntityAbstractSummonedSword projectileEntity = (EntityAbstractSummonedSword) (Object) this;
    if (projectileEntity != null) {

      LivingEntity attacker = projectileEntity.m_19749_() instanceof LivingEntity livingEntity ? livingEntity : null;
      if (attacker instanceof Player player) {
        ItemStack mainhand = player.m_21120_(InteractionHand.MAIN_HAND);
        if (SNUtils.isSlashBlade(mainhand) && SNUtils.isSNModeFromLivingEntity(player)) {
          // The target is recorded whether or not it passes the m_6084_ check below, so the data
          // is set even for a hit that casts nothing.
          SNEntityAbstractSummonedSword.setProjectileData(projectileEntity, entityHitResult.m_82443_(), null, true);

          if (entityHitResult.m_82443_().m_6084_()) {
            ProjectileEntityHitAction.castOnHitEntity(player, entityHitResult);
          }
        }
      }
    }
  }
}
