// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.api;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

/** A player that is in no level's entity list, for casters that are no players. */
public class ANFakePlayer extends Player {
    private ANFakePlayer(ServerLevel level) {
        super(level);
    }

    public static ANFakePlayer getPlayer(ServerLevel level) {
        return new ANFakePlayer(level);
    }
}
