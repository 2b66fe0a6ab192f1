// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.api.spell;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ISpellCaster {
    Spell getSpell();

    InteractionResultHolder<ItemStack> castSpell(Level level, LivingEntity entity, InteractionHand hand, Component invalidMessage, Spell spell);

    default InteractionResultHolder<ItemStack> castSpell(Level level, LivingEntity entity, InteractionHand hand, Component invalidMessage) {
        return castSpell(level, entity, hand, invalidMessage, getSpell());
    }

    default Spell modifySpellBeforeCasting(Level level, Entity caster, InteractionHand hand, Spell spell) {
        return spell;
    }

    default SpellResolver getSpellResolver(SpellContext context, Level level, Player player, InteractionHand hand) {
        return new SpellResolver(context);
    }

    /** The host plays no sound. */
    default void playSound(BlockPos pos, Level level, Entity caster, String sound, SoundSource source) {
    }
}
