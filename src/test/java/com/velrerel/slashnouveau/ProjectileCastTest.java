/*
 * Checks that each SlashBlade projectile fired by a player in Ars mode casts the worn book's spell
 * on the mob it strikes and charges the blade. Before each test, key O turns Ars mode on and
 * ProudSoul is set to 100. The summoned sword and the drive get a hit result, the judgement cut is
 * ticked on the mob, and one shared assertion checks the mob, the player and the charge. The last
 * test covers the providers when no projectile is live.
 */
package com.velrerel.slashnouveau;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.hollingsworth.arsnouveau.api.spell.SpellResolver;
import com.velrerel.slashnouveau.util.SNAmplifierProvider;
import com.velrerel.slashnouveau.util.SNProjectileProvider;
import com.velrerel.slashnouveau.util.SNUtils;

import mods.flammpfeil.slashblade.SlashBladeConfig;
import mods.flammpfeil.slashblade.entity.EntityAbstractSummonedSword;
import mods.flammpfeil.slashblade.entity.EntityDrive;
import mods.flammpfeil.slashblade.entity.EntityJudgementCut;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProjectileCastTest {
    private final Game game = new Game();

    @BeforeEach
    void arsModeOn() {
        game.pressArsModeKey();
        SNUtils.setProudSoulCount(game.blade, 100);
    }

    private void assertSpellLandedOnTheMobAndProudSoulWasCharged() {
        assertEquals(Game.SPELL, game.mob.getPersistentData().m_128461_(SpellResolver.RESOLVED));
        // The player must stay clear, because a resolve on the caster means the cast missed
        // instead of taking the projectile's target.
        assertFalse(game.player.getPersistentData().m_128441_(SpellResolver.RESOLVED));
        // The charge is ProudSoulConsume capped by MAX_PROUD_SOUL_GOT; with the default of 30 and
        // a cap of at least 30, the blade ends at 70.
        int charge = Math.min(SlashBladeConfig.MAX_PROUD_SOUL_GOT.get(), SNConfig.COMMON.ProudSoulConsume.get());
        assertEquals(100 - charge, SNUtils.getProudSoulCount(game.blade));
    }

    @Test
    void summonedSwordHitCastsOnTheStruckMob() {
        game.level.addFreshEntity(new EntityAbstractSummonedSword(game.level, game.player)).m_5790_(new EntityHitResult(game.mob));
        assertSpellLandedOnTheMobAndProudSoulWasCharged();
    }

    @Test
    void driveHitCastsOnTheStruckMob() {
        game.level.addFreshEntity(new EntityDrive(game.level, game.player)).m_5790_(new EntityHitResult(game.mob));
        assertSpellLandedOnTheMobAndProudSoulWasCharged();
    }

    @Test
    void judgementCutCastsOnEachMobInItsArea() {
        EntityJudgementCut cut = game.level.addFreshEntity(new EntityJudgementCut(game.level, game.player));
        // Placing the cut on the mob puts the mob inside the area the tick works on.
        cut.position = game.mob.position;
        cut.m_8119_();
        assertSpellLandedOnTheMobAndProudSoulWasCharged();
    }

    @Test
    void providersWithNoLiveProjectileLinked() {
        SNProjectileProvider provider = new SNProjectileProvider();
        // A new provider with no projectile linked to the player reports disabled, the main hand
        // and the empty stack.
        assertFalse(provider.isEnabled(game.player));
        assertEquals(InteractionHand.MAIN_HAND, provider.getHand(game.player));
        assertSame(ItemStack.f_41583_, provider.getArms(game.player));
        SNAmplifierProvider amplifier = new SNAmplifierProvider();
        // These are fixed points of the amplifier: damage 10 gives 1, 25 gives 2 and 0 gives 0.
        assertEquals(1, amplifier.getAmplifier(10));
        assertEquals(2, amplifier.getAmplifier(25));
        assertEquals(0, amplifier.getAmplifier(0));
    }
}
