// Stand-in for Minecraft (host).
package net.minecraft.client;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_;
    public final Set<KeyMapping> keyMappings = new LinkedHashSet<>();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** A key pressed in game: a click on each registered mapping of that key, then InputEvent.Key. */
    public void pressKey(int key) {
        keyMappings.stream().filter(m -> m.key == key).forEach(KeyMapping::click);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key));
    }
}
