// Stand-in for Minecraft (host).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public Component actionBar;
    public final List<Component> chat = new ArrayList<>();

    public Player(Level level) {
        super(level);
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.items[inventory.f_35977_] : super.m_21120_(hand);
    }

    @Override
    public SlotAccess m_141942_(int slot) {
        // Indexes the nine items directly; Minecraft maps slot ids by range.
        return () -> inventory.items[slot];
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) this.actionBar = message;
        else chat.add(message);
    }

    /**
     * Fixed 4.5; Forge reads the reach attribute.
     */
    public double getBlockReach() {
        return 4.5;
    }
}
