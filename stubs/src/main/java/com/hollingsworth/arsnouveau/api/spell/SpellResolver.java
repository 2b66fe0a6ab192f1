// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.api.spell;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;

/** Resolves a spell on its target, which keeps the spell under "ars_nouveau:resolved" in its persistent data. */
public class SpellResolver {
    public static final String RESOLVED = "ars_nouveau:resolved";
    public final Spell spell;
    private final SpellContext context;

    public SpellResolver(SpellContext context) {
        this.context = context;
        this.spell = context.spell();
    }

    private boolean resolveOn(CompoundTag target) {
        if (target == null || !spell.isValid()) return false;
        target.m_128359_(RESOLVED, spell.toString());
        return true;
    }

    public boolean onCastOnEntity(ItemStack stack, Entity target, InteractionHand hand) {
        return resolveOn(target.getPersistentData());
    }

    public boolean onCastOnBlock(UseOnContext use) {
        return onCastOnBlock(use.hitResult());
    }

    public boolean onCastOnBlock(BlockHitResult hit) {
        BlockEntity tile = context.level().m_7702_(hit.m_82425_());
        return resolveOn(tile == null ? null : tile.getPersistentData());
    }

    /** With nothing hit the spell resolves on the caster. */
    public boolean onCast(ItemStack stack, Level level) {
        return resolveOn(context.caster().getPersistentData());
    }
}
