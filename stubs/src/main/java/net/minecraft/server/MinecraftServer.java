// Stand-in for Minecraft (host).
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    public MinecraftServer() {
        ServerLifecycleHooks.currentServer = this;
    }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel createLevel(ResourceKey<Level> dimension) {
        ServerLevel level = new ServerLevel(this, dimension);
        levels.put(dimension, level);
        return level;
    }

    /**
     * Scans each level's entities instead of a player list; null if none matches.
     */
    public ServerPlayer getPlayer(UUID uuid) {
        for (ServerLevel level : levels.values()) {
            if (level.m_8791_(uuid) instanceof ServerPlayer player) return player;
        }
        return null;
    }
}
