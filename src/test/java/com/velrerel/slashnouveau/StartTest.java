/*
 * Checks start-up through the loader: the default config values, the toggle packet reaching the
 * server, and a config file read from the game folder. The @AfterEach restart with defaults keeps
 * one test's config out of the tests that follow.
 */
package com.velrerel.slashnouveau;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrerel.slashnouveau.network.ArsModeTogglePacket;
import com.velrerel.slashnouveau.registry.ModNetworking;
import com.velrerel.slashnouveau.util.SNUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @AfterEach
    void restartWithDefaults() {
        Game.start(null);
    }

    @Test
    void modStartsThroughTheLoader() {
        Game game = new Game();
        assertEquals(30, SNConfig.COMMON.ProudSoulConsume.get());
        assertEquals(List.of("ars_spell_book"), SNConfig.COMMON.spellBookSlots.get());
        // The packet is sent from the client side, and its result is read from the server player's
        // action bar.
        ModNetworking.INSTANCE.sendToServer(new ArsModeTogglePacket());
        assertEquals("Ars Mode : On", game.player.actionBar.getString());
    }

    @Test
    void configFileSetsTheRegenLimit(@TempDir Path gameDir) throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/slashnouveau-common.toml"), "ProudSoulLimitByRefine = 50\n");
        Game.start(gameDir);
        Game game = new Game();
        game.setMana(300);
        game.player.m_8119_();
        // With the file's limit of 50 and the blade at refine 1 from Game, the tick stops
        // ProudSoul at 50.
        assertEquals(50, SNUtils.getProudSoulCount(game.blade));
    }
}
