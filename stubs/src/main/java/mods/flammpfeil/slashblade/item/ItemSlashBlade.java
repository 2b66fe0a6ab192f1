// Stand-in for SlashBlade (host mod).
package mods.flammpfeil.slashblade.item;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;

public class ItemSlashBlade extends Item {
    public static final Capability<ISlashBladeState> BLADESTATE = new Capability<>();

    public ItemSlashBlade(String id) {
        super(id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCapability(ItemStack stack, Capability<T> capability) {
        // Gives the state itself, or null for other capabilities, where Forge returns a
        // LazyOptional; each call builds a new State.
        return capability == BLADESTATE ? (T) new State(stack.m_41784_()) : null;
    }

    /** The blade's state, kept in its stack's tag. */
    private record State(CompoundTag tag) implements ISlashBladeState {
        public int getProudSoulCount() {
            return tag.m_128451_("ProudSoul");
        }

        public void setProudSoulCount(int count) {
            tag.m_128405_("ProudSoul", count);
        }

        public int getRefine() {
            return tag.m_128451_("Refine");
        }

        public void setRefine(int refine) {
            tag.m_128405_("Refine", refine);
        }
    }
}
