/*
 * Casts the worn book's spell through SpellCaster.castSpell as the player, then checks where the
 * RESOLVED marker lands and whether the blade lost ProudSoul. setUp sets ProudSoul to 100, so
 * charged() just means a drop below that, and castAt places a block and a block entity at inFront
 * before casting from the off hand. The blocked cases are the main hand while the blade is outside
 * SN mode, a client level, an invalid spell, a scribes table and an untagged block entity. A hit
 * and a miss both resolve and charge.
 */
package com.velrerel.slashnouveau;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hollingsworth.arsnouveau.api.spell.SpellCaster;
import com.hollingsworth.arsnouveau.api.spell.SpellResolver;
import com.hollingsworth.arsnouveau.common.block.tile.ScribesTile;
import com.hollingsworth.arsnouveau.common.datagen.BlockTagProvider;
import com.velrerel.slashnouveau.util.SNUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The cast's rules in SpellCasterMixin, cast by the player from the worn book with its own aim. */
class SpellCastRulesTest {
    private final Game game = new Game();
    /**
     * This position lies between the player at z 0.5 and the mob at z 3.5, where Game places them.
     */
    private final BlockPos inFront = new BlockPos(0, 65, 2);

    @BeforeEach
    void setUp() {
        SNUtils.setProudSoulCount(game.blade, 100);
    }

    private void cast(Level level, InteractionHand hand, Component invalidMessage) {
        new SpellCaster(game.book).castSpell(level, game.player, hand, invalidMessage);
    }

    /**
     * The same position is written on each call, so a second castAt replaces the earlier block and
     * tile.
     */
    private void castAt(BlockEntity tile, BlockState state) {
        game.level.blocks.put(inFront, state);
        game.level.blockEntities.put(inFront, tile);
        cast(game.level, InteractionHand.OFF_HAND, null);
    }

    private boolean charged() {
        return SNUtils.getProudSoulCount(game.blade) < 100;
    }

    private static boolean resolvedOn(CompoundTag data) {
        return data.m_128441_(SpellResolver.RESOLVED);
    }

    private void assertNothingCast() {
        assertFalse(resolvedOn(game.mob.getPersistentData()));
        assertFalse(resolvedOn(game.player.getPersistentData()));
        assertFalse(charged());
    }

    @Test
    void bladeOutsideSnModeCastsNothing() {
        // Key O is never pressed in this class, so the blade is not in SN mode, and only this test
        // casts from the main hand.
        cast(game.level, InteractionHand.MAIN_HAND, null);
        assertNothingCast();
    }

    @Test
    void clientLevelCastsNothing() {
        // A Level built with true, the same form Game uses for the client player's level.
        cast(new Level(Level.OVERWORLD, true), InteractionHand.OFF_HAND, null);
        assertNothingCast();
    }

    @Test
    void invalidSpellWithAMessageTellsTheCaster() {
        // An empty recipe gives a Spell with no glyphs, which isValid rejects.
        Game.writeSpell(game.book, "");
        cast(game.level, InteractionHand.OFF_HAND, Component.m_237113_("Invalid spell"));
        // The message must arrive as the player's first chat line.
        assertEquals("Invalid spell", game.player.chat.get(0).getString());
        assertNothingCast();
    }

    @Test
    void hitOnALivingEntityResolvesOnItAndCharges() {
        cast(game.level, InteractionHand.OFF_HAND, null);
        assertTrue(resolvedOn(game.mob.getPersistentData()));
        assertTrue(charged());
    }

    @Test
    void scribesTableStopsTheCast() {
        ScribesTile table = new ScribesTile();
        castAt(table, new BlockState());
        // Neither the table's own data nor the mob nor the player gets the spell.
        assertFalse(resolvedOn(table.getPersistentData()));
        assertNothingCast();
    }

    @Test
    void unsneakedBlockEntityStopsTheCastUnlessTaggedIgnoreTile() {
        BlockEntity tile = new BlockEntity();
        castAt(tile, new BlockState());
        assertFalse(resolvedOn(tile.getPersistentData()));
        assertNothingCast();
        // The same tile under a state carrying IGNORE_TILE now takes the spell on its persistent
        // data and the blade is charged.
        castAt(tile, new BlockState(BlockTagProvider.IGNORE_TILE));
        assertTrue(resolvedOn(tile.getPersistentData()));
        assertTrue(charged());
    }

    @Test
    void missStillResolvesAndCharges() {
        // Moving the mob far aside leaves nothing in the aim, so the spell resolves on the caster,
        // the player.
        game.mob.position = new Vec3(50, 64, 50);
        cast(game.level, InteractionHand.OFF_HAND, null);
        assertTrue(resolvedOn(game.player.getPersistentData()));
        assertTrue(charged());
    }
}
