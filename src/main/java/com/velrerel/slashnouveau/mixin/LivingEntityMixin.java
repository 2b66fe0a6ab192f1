/*
 * Injects at the head of every LivingEntity tick, but only acts for players whose m_21205_ stack
 * is a SlashBlade. While the blade's ProudSoul count is below SNUtils.getProudSoulMaxRegen, it
 * moves Ars Nouveau mana into that count. The same amount is then removed through the mana
 * capability.
 */
package com.velrerel.slashnouveau.mixin;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.api.util.ManaUtil;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import com.velrerel.slashnouveau.util.SNUtils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public class LivingEntityMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    public void onTick(CallbackInfo ci) {

        LivingEntity entity = (LivingEntity) (Object) this;

        if (entity instanceof Player player) {
            ItemStack stack = player.m_21205_();

            if (SNUtils.isSlashBlade(stack)) {
                int count = SNUtils.getProudSoulCount(stack);
                int max = SNUtils.getProudSoulMaxRegen(stack);

                if (count < max) {
                    // The cast to int drops any fractional mana, so only whole points are
                    // converted.
                    int mana = (int) ManaUtil.getCurrentMana(player);

                    // Convert mana into ProudSoul, up to the regen limit
                    if (mana > 100) {
                        // Converts the smaller of the available mana and the room left under the
                        // cap. For example, with count 150, max 200 and mana 300, consume is 50,
                        // the count becomes 200 and 50 mana is removed. At mana 100 or less, the
                        // check above skips conversion entirely.
                        int consume = Integer.min(mana, max - count);
                        SNUtils.setProudSoulCount(stack, count + consume);

                        CapabilityRegistry.getMana(player).ifPresent((IManaCap m) -> m.removeMana(consume));
                    }
                }
            }
        }
    }
}
