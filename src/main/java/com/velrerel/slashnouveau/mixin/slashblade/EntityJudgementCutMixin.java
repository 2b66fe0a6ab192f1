/*
 * Intercepts the list of entities returned by AttackManager.areaAttack inside the judgement cut's
 * tick. Each entity caught by the area attack gets the same treatment as a direct projectile hit,
 * provided the owner is a player in SN mode holding a SlashBlade. The list is handed back
 * untouched, so tick carries on with exactly the targets the area attack found. An empty list does
 * nothing.
 */
package com.velrerel.slashnouveau.mixin.slashblade;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.velrerel.slashnouveau.util.ProjectileEntityHitAction;
import com.velrerel.slashnouveau.util.SNEntityAbstractSummonedSword;
import com.velrerel.slashnouveau.util.SNUtils;

import java.util.List;

import mods.flammpfeil.slashblade.entity.EntityJudgementCut;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(EntityJudgementCut.class)
public class EntityJudgementCutMixin {
  @ModifyExpressionValue(method = "tick", at = @At(value = "INVOKE", target = "Lmods/flammpfeil/slashblade/util/AttackManager;areaAttack(Lnet/minecraft/world/entity/Entity;Ljava/util/function/Consumer;DZZFLjava/util/List;)Ljava/util/List;", remap = false))
  private List<Entity> doJudgementCut(List<Entity> list) {
    EntityJudgementCut projectileEntity = (EntityJudgementCut) (Object) this;
    for (Entity entity : list) {
      if (projectileEntity != null) {
        // Owner, held item and SN mode are checked again for every listed entity: with three
        // entities caught, the checks run three times and up to three spell casts follow.
        LivingEntity attacker = projectileEntity.m_19749_() instanceof LivingEntity livingEntity ? livingEntity : null;
        if (attacker instanceof Player player) {
          ItemStack mainhand = player.m_21120_(InteractionHand.MAIN_HAND);
          if (SNUtils.isSlashBlade(mainhand) && SNUtils.isSNModeFromLivingEntity(player)) {
            // The area attack yields bare entities, so a hit result is built for each one to feed
            // castOnHitEntity.
            var entityHitResult = new EntityHitResult(entity);
            SNEntityAbstractSummonedSword.setProjectileData(projectileEntity, entityHitResult.m_82443_(), null, true);

            if (entityHitResult.m_82443_().m_6084_()) {
              ProjectileEntityHitAction.castOnHitEntity(player, entityHitResult);
            }
          }
        }
      }
    }
    // Returning the same list keeps the original tick's use of the area-attack result unchanged.
    return list;
  }
}
