/*
 * Runs a Game through a fixed sequence and prints each outcome rather than asserting it. The
 * sequence is one player tick that turns mana into ProudSoul, then three presses of key O, then
 * one hit from each of three SlashBlade projectiles through hit(), and last the castlib providers
 * registered under slashnouveau.
 */
package com.velrerel.slashnouveau;

import com.hollingsworth.arsnouveau.api.spell.SpellResolver;
import com.velrerel.castlib.util.CastLibRegistry;
import com.velrerel.slashnouveau.util.SNItemNbt;
import com.velrerel.slashnouveau.util.SNUtils;

import mods.flammpfeil.slashblade.entity.EntityAbstractSummonedSword;
import mods.flammpfeil.slashblade.entity.EntityDrive;
import mods.flammpfeil.slashblade.entity.EntityJudgementCut;
import mods.flammpfeil.slashblade.entity.Projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The example: loads the mod through the stand-in loader as a client with an integrated server and
 * drives each feature, printing what came back.
 */
public class Example {
    public static void main(String[] args) {
        Game game = new Game();
        System.out.println("Started: ProudSoulConsume " + SNConfig.COMMON.ProudSoulConsume.get() + ", ProudSoulLimitByRefine "
                + SNConfig.COMMON.ProudSoulLimitByRefine.get() + ", SpellBookSlots " + SNConfig.COMMON.spellBookSlots.get());

        SNUtils.setProudSoulCount(game.blade, 150);
        game.setMana(300);
        // With mana 300 and ProudSoul 150, ProudSoulFromManaTest expects this tick to leave
        // ProudSoul at 200 and mana at 250.
        game.player.m_8119_();
        System.out.println("Tick with mana 300 and ProudSoul 150: ProudSoul " + SNUtils.getProudSoulCount(game.blade) + ", mana " + game.mana());

        // The presses go on, off, on, so the blade is in Ars mode for the hits that follow.
        for (int press = 0; press < 3; press++) {
            String actionBar = game.pressArsModeKey();
            CompoundTag tag = game.blade.m_41784_();
            System.out.println("Key O: action bar \"" + actionBar + "\"; blade SN mode " + ((SNItemNbt) game.blade.m_41720_()).getIsSNMode(game.blade)
                    + ", Enchantments " + tag.m_128437_("Enchantments", 10) + ", reactive_caster " + tag.m_128469_("ars_nouveau:reactive_caster"));
        }

        hit(game, "Summoned sword", new EntityAbstractSummonedSword(game.level, game.player), false);
        hit(game, "Drive", new EntityDrive(game.level, game.player), false);
        // The judgement cut works on its area when it ticks, so it is ticked where it stands
        // instead of being handed a hit result.
        hit(game, "Judgement cut", new EntityJudgementCut(game.level, game.player), true);

        // ProjectileCastTest pins the amplifier at 1 for 10, 2 for 25 and 0 for 0, so the printed
        // amplifier depends on the arms damage the provider derives from this Damage value.
        game.blade.m_41784_().m_128405_("Damage", 25);
        float damage = CastLibRegistry.getArmsNbtProvider("slashnouveau").getArmsDamage(game.blade);
        System.out.println("castlib for slashnouveau: arms damage of the blade " + damage + ", amplifier for it "
                + CastLibRegistry.getDamageAmplifierProvider("slashnouveau").getAmplifier(damage));
    }

    /**
     * Spawns a fresh mob, puts the projectile on it, fires it once, and reports which entities
     * carry the spell and how ProudSoul changed.
     */
    private static void hit(Game game, String name, Projectile projectile, boolean tick) {
        LivingEntity mob = game.level.addFreshEntity(new LivingEntity(game.level));
        // The entity list grows with every spawn, so each new mob stands 10 or more blocks further
        // along x than the earlier ones and stays outside a later projectile's reach.
        mob.position = new Vec3(game.level.entities.size() * 10, 64, 0);
        projectile.position = mob.position;
        game.level.addFreshEntity(projectile);
        // The RESOLVED key is cleared on every entity first, so the list printed below names only
        // what this one hit reached.
        game.level.entities.forEach(e -> e.getPersistentData().m_128473_(SpellResolver.RESOLVED));
        int before = SNUtils.getProudSoulCount(game.blade);
        if (tick) {
            projectile.m_8119_();
        } else {
            projectile.m_5790_(new EntityHitResult(mob));
        }
        System.out.println(name + " strikes mob " + mob.m_20148_() + ": spell " + mob.getPersistentData().m_128461_(SpellResolver.RESOLVED)
                + " landed on " + game.level.entities.stream().filter(e -> e.getPersistentData().m_128441_(SpellResolver.RESOLVED)).map(e -> e.m_20148_()).toList()
                + "; ProudSoul " + before + " -> " + SNUtils.getProudSoulCount(game.blade));
    }
}
