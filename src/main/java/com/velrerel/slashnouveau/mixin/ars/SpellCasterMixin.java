/*
 * Supplies ISpellCaster's castSpell on Ars Nouveau's SpellCaster through the ISpellCaster$ prefix,
 * so that SlashBlades and their summoned swords can cast. The method picks the casting stack and
 * stops for a blade with SN mode off or when f_46443_ is true. It then lets the caster modify the
 * spell, builds a SpellResolver around a wrapped caster and ray traces from the entity. The spell
 * resolves on a living entity hit, then on a block hit, otherwise in the air, and each of those
 * paths calls SNUtils.consumeProudSoul.
 */
package com.velrerel.slashnouveau.mixin.ars;

import com.hollingsworth.arsnouveau.api.ANFakePlayer;
import com.hollingsworth.arsnouveau.api.spell.ISpellCaster;
import com.hollingsworth.arsnouveau.api.spell.Spell;
import com.hollingsworth.arsnouveau.api.spell.SpellCaster;
import com.hollingsworth.arsnouveau.api.spell.SpellContext;
import com.hollingsworth.arsnouveau.api.spell.SpellResolver;
import com.hollingsworth.arsnouveau.api.spell.wrapped_caster.IWrappedCaster;
import com.hollingsworth.arsnouveau.api.spell.wrapped_caster.LivingCaster;
import com.hollingsworth.arsnouveau.api.spell.wrapped_caster.PlayerCaster;
import com.hollingsworth.arsnouveau.api.util.SpellUtil;
import com.hollingsworth.arsnouveau.common.block.tile.ScribesTile;
import com.hollingsworth.arsnouveau.common.datagen.BlockTagProvider;
import com.hollingsworth.arsnouveau.common.spell.augment.AugmentSensitive;
import com.hollingsworth.arsnouveau.common.util.PortUtil;
import com.velrerel.slashnouveau.util.SNEntityAbstractSummonedSword;
import com.velrerel.slashnouveau.util.SNItemNbt;
import com.velrerel.slashnouveau.util.SNUtils;

import java.util.Objects;

import javax.annotation.Nullable;

import mods.flammpfeil.slashblade.entity.EntityAbstractSummonedSword;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = SpellCaster.class, remap = false)
@Implements(@Interface(iface = ISpellCaster.class, prefix = "ISpellCaster$"))
public class SpellCasterMixin {

    public InteractionResultHolder<ItemStack> ISpellCaster$castSpell(Level worldIn, LivingEntity entity, InteractionHand handIn, @Nullable Component invalidMessage, @NotNull Spell spell) {
        // A summoned sword in SN mode casts from the equipped spell book instead of the hand item
        ItemStack stack = (SNEntityAbstractSummonedSword.getProjectileEntity(entity) instanceof EntityAbstractSummonedSword && SNEntityAbstractSummonedSword.getProjectileData(SNEntityAbstractSummonedSword.getProjectileEntity(entity)) != null && Objects.requireNonNull(SNEntityAbstractSummonedSword.getProjectileData(SNEntityAbstractSummonedSword.getProjectileEntity(entity))).isSNMode()) ? SNUtils.getSpellBookFromLivingEntity(entity) : entity.m_21120_(handIn);

        // A SlashBlade's item is cast to SNItemNbt to read its SN mode flag. With the flag off,
        // the method returns m_19098_ without resolving anything or spending ProudSoul.
        if (SNUtils.isSlashBlade(stack)) {
            if (!((SNItemNbt) stack.m_41720_()).getIsSNMode(stack)) {
                return InteractionResultHolder.m_19098_(stack);
            }
        }
        if (worldIn.f_46443_) {
            return InteractionResultHolder.m_19098_(stack);
        }
        // The spell is reassigned before the validity check, so validity is judged on the modified
        // spell.
        spell = ((ISpellCaster) this).modifySpellBeforeCasting(worldIn, entity, handIn, spell);
        if (!spell.isValid()) {
            if (invalidMessage != null) {
                PortUtil.sendMessageNoSpam(entity, invalidMessage);
                return new InteractionResultHolder<>(InteractionResult.SUCCESS, stack);
            }
        }
        // Casters that are not players get an ANFakePlayer, which supplies the reach used below
        // and the player passed to getSpellResolver.
        Player player = entity instanceof Player ? (Player) entity : ANFakePlayer.getPlayer((ServerLevel) worldIn);
        IWrappedCaster wrappedCaster = entity instanceof Player ? new PlayerCaster((Player)entity) : new LivingCaster(entity);
        SpellResolver resolver = ((ISpellCaster) this).getSpellResolver(new SpellContext(worldIn, spell, entity, wrappedCaster, stack), worldIn, player, handIn);
        // Sensitive is set when the buff count at index 0 is above zero. It also lets the block
        // branch below accept a block result whose type is not BLOCK.
        boolean isSensitive = resolver.spell.getBuffsAtIndex(0, entity, AugmentSensitive.INSTANCE) > 0;
        // The trace distance is the player's block reach plus 0.5, so a reach of 4.5 traces 5.0.
        HitResult result = SpellUtil.rayTrace(entity, 0.5 + player.getBlockReach(), 0, isSensitive);

        if (result instanceof BlockHitResult) {
            BlockEntity tile = worldIn.m_7702_(((BlockHitResult) result).m_82425_());
            // Aiming at a ScribesTile returns SUCCESS without casting or spending ProudSoul.
            if (tile instanceof ScribesTile) {
                return new InteractionResultHolder<>(InteractionResult.SUCCESS, stack);
            }
            // Unless m_6144_ is true, any other block entity not tagged IGNORE_TILE also returns
            // SUCCESS with no cast.
            if (!entity.m_6144_()) {
                if (tile != null && !worldIn.m_8055_(((BlockHitResult) result).m_82425_()).m_204336_(BlockTagProvider.IGNORE_TILE)) {
                    return new InteractionResultHolder<>(InteractionResult.SUCCESS, stack);
                }
            }
        }

        // Entity hits are checked before blocks, and only LivingEntity targets resolve here. Any
        // other entity hit falls through to the cast without a target at the end.
        if (result instanceof EntityHitResult && ((EntityHitResult) result).m_82443_() instanceof LivingEntity) {
            if (resolver.onCastOnEntity(stack, ((EntityHitResult) result).m_82443_(), handIn)) {
                ((ISpellCaster) this).playSound(entity.m_20097_(), worldIn, entity, spell.sound, SoundSource.PLAYERS);
            }

            // ProudSoul is charged to the m_21205_ stack, not to stack, which may be the spell
            // book. It is charged whether or not onCastOnEntity returned true.
            SNUtils.consumeProudSoul(entity.m_21205_());

            return new InteractionResultHolder<>(InteractionResult.CONSUME, stack);
        }

        if (result instanceof BlockHitResult && (result.m_6662_() == HitResult.Type.BLOCK || isSensitive)) {
            if (entity instanceof Player) {
                // Players resolve through a UseOnContext, while other casters resolve on the raw
                // BlockHitResult and play their sound under SoundSource.NEUTRAL.
                UseOnContext context = new UseOnContext(player, handIn, (BlockHitResult) result);
                if (resolver.onCastOnBlock(context)) {
                    ((ISpellCaster) this).playSound(entity.m_20097_(), worldIn, entity, spell.sound, SoundSource.PLAYERS);
                }
            } else if (resolver.onCastOnBlock((BlockHitResult) result)) {
                ((ISpellCaster) this).playSound(entity.m_20097_(), worldIn, entity, spell.sound, SoundSource.NEUTRAL);
            }

            SNUtils.consumeProudSoul(entity.m_21205_());

            return new InteractionResultHolder<>(InteractionResult.CONSUME, stack);
        }

        // Reached on a non-living entity hit, or on a block result that is neither BLOCK nor
        // Sensitive. The spell then resolves with no target.
        if (resolver.onCast(stack, worldIn)) {
            ((ISpellCaster) this).playSound(entity.m_20097_(), worldIn, entity, spell.sound, SoundSource.PLAYERS);
        }

        SNUtils.consumeProudSoul(entity.m_21205_());

        return new InteractionResultHolder<>(InteractionResult.CONSUME, stack);
    }
}
