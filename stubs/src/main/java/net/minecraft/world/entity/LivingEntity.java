// Stand-in for Minecraft (host).
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};

    public LivingEntity(Level level) {
        super(level);
    }

    @Override
    public void m_8119_() {
        // This stub adds nothing to Entity's tick, unlike Minecraft's LivingEntity, whose tick
        // also runs its AI and movement update.
        super.m_8119_();
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }
}
