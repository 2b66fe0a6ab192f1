// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.api.spell;

import com.hollingsworth.arsnouveau.api.spell.wrapped_caster.LivingCaster;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A spell book's caster, read from its "ars_nouveau:caster" tag: the spell in "spells" at "current_slot". */
public class SpellCaster implements ISpellCaster {
    private final ItemStack stack;

    public SpellCaster(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public Spell getSpell() {
        CompoundTag caster = stack.m_41784_().m_128469_("ars_nouveau:caster");
        return Spell.fromTag(caster.m_128469_("spells").m_128469_("spell" + caster.m_128451_("current_slot")));
    }

    @Override
    public InteractionResultHolder<ItemStack> castSpell(Level level, LivingEntity entity, InteractionHand hand, Component invalidMessage, Spell spell) {
        ItemStack held = entity.m_21120_(hand);
        // This stub ignores invalidMessage and always resolves on the caster, whereas Ars Nouveau
        // validates the spell and resolves on the entity or block it aims at.
        new SpellResolver(new SpellContext(level, spell, entity, new LivingCaster(entity), held)).onCast(held, level);
        return new InteractionResultHolder<>(InteractionResult.CONSUME, held);
    }
}
