/*
 * Checks mana-to-ProudSoul conversion on a player tick: from ProudSoul 150 and mana 300, one tick
 * moves 50 mana into 50 ProudSoul and stops at 200, while mana 100 converts nothing.
 */
package com.velrerel.slashnouveau;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrerel.slashnouveau.util.SNUtils;

import org.junit.jupiter.api.Test;

class ProudSoulFromManaTest {
    @Test
    void tickTurnsManaIntoProudSoulUpToTheRegenLimit() {
        Game game = new Game();
        SNUtils.setProudSoulCount(game.blade, 150);
        game.setMana(300);
        game.player.m_8119_();
        assertEquals(200, SNUtils.getProudSoulCount(game.blade));
        assertEquals(250, game.mana());
    }

    @Test
    void manaOf100OrLessNeverConverts() {
        Game game = new Game();
        SNUtils.setProudSoulCount(game.blade, 150);
        game.setMana(100);
        game.player.m_8119_();
        assertEquals(150, SNUtils.getProudSoulCount(game.blade));
        assertEquals(100, game.mana());
    }
}
