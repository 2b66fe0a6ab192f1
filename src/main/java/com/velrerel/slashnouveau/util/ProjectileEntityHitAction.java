/*
 * Casts a spell from the spell book worn in the ars_spell_book curios slot when a player's
 * main-hand slash blade hits an entity. castOnHitEntity filters the hit, SN$castSpell finds the
 * worn book, and SN$canCastSpell decides whether the cast happens. That decision is a random roll
 * scaled by book level, plus checks that the book's spell is valid and that SN mode is on.
 */
package com.velrerel.slashnouveau.util;

import com.hollingsworth.arsnouveau.api.spell.SpellCaster;
import com.hollingsworth.arsnouveau.common.items.SpellBook;
import com.velrerel.arscurios.util.ArsCuriosInventoryHelper;
import com.velrerel.arscurios.util.InteractionHandUtil;
import com.velrerel.castlib.util.CastLibTags;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;

public class ProjectileEntityHitAction {
    public static void SN$castSpell(LivingEntity playerIn) {
        InteractionHand interactionHand = InteractionHandUtil.getSlotByName("ars_spell_book");
        ItemStack curiosSpellBook = ArsCuriosInventoryHelper.getCuriosInventoryItem(playerIn, InteractionHandUtil.getSlotName(interactionHand));

        //Spell Cast
        if (curiosSpellBook.m_41720_() instanceof SpellBook spellBook && SN$canCastSpell(playerIn, curiosSpellBook)) {
            // The caster comes from the worn book stack, so the spell used is that book's own
            // current spell.
            SpellCaster caster = (SpellCaster) spellBook.getSpellCaster(curiosSpellBook);
            CompoundTag tag = playerIn.getPersistentData();
            // The mod id is written to the entity's persistent data before castSpell runs, so it
            // is already present during the cast.
            CastLibTags.saveCastModIDToTag(tag, "slashnouveau");
            caster.castSpell(playerIn.m_20193_(), playerIn, interactionHand, null);
        }
    }

    /**
     * The roll is evaluated first: level times 0.25 against Math.random in [0, 1), so level 1
     * passes about 25% of the time, level 2 about 50%, and level 4 or higher always passes.
     */
    public static boolean SN$canCastSpell(LivingEntity livingEntity, ItemStack stack) {
        // chance scales with the spell book level
        return SNUtils.getSpellBookLevelFromItemStack(stack) * 0.25 >= Math.random() && stack.m_41720_() instanceof SpellBook spellBook && spellBook.getSpellCaster(stack).getSpell().isValid() && SNUtils.isSNModeFromLivingEntity(livingEntity);
    }

    public static void castOnHitEntity(LivingEntity playerIn, EntityHitResult entityHitResult) {
        ItemStack mainhand;
        if (playerIn instanceof Player player) {
            mainhand = player.m_21120_(InteractionHand.MAIN_HAND);
        } else {
            return;
        }
        // Both the blade check on the main-hand stack and m_6084_ on the hit entity must hold;
        // non-players already returned above.
        if (!SNUtils.isSlashBlade(mainhand) || !entityHitResult.m_82443_().m_6084_()) {
            return;
        }

        SN$castSpell(playerIn);
    }
}
