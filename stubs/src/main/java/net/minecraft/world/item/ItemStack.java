// Stand-in for Minecraft (host).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class ItemStack {
    /**
     * For the empty stack the item is null here, unlike Minecraft, whose getter gives air.
     */
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this.item = item == null ? null : item.m_5456_();
    }

    public Item m_41720_() {
        return item;
    }

    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    public String m_41778_() {
        return item.m_5524_();
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return LazyOptional.of(item == null ? null : item.getCapability(this, capability));
    }
}
