// Stand-in for Minecraft (host).
package net.minecraft.world.level.block.state;

import java.util.Set;
import net.minecraft.tags.TagKey;

public class BlockState {
    private final Set<TagKey> tags;

    /**
     * Tags come from the constructor here.
     */
    public BlockState(TagKey... tags) {
        this.tags = Set.of(tags);
    }

    public boolean m_204336_(TagKey tag) {
        return tags.contains(tag);
    }
}
