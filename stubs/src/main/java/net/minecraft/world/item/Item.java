// Stand-in for Minecraft (host).
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.Capability;

public class Item implements ItemLike {
    private final String id;

    public Item(String id) {
        this.id = id;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public String m_5524_() {
        return "item." + id.replace(':', '.');
    }

    /** Forge's capabilities of a stack of this item; none by default. */
    public <T> T getCapability(ItemStack stack, Capability<T> capability) {
        return null;
    }
}
