// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

public class CapabilityRegistry {
    private static final Map<LivingEntity, IManaCap> MANA = new WeakHashMap<>();

    /** Players carry mana; other entities have none. */
    public static LazyOptional<IManaCap> getMana(LivingEntity entity) {
        return LazyOptional.of(entity instanceof Player ? MANA.computeIfAbsent(entity, e -> new ManaCap()) : null);
    }

    private static class ManaCap implements IManaCap {
        private double mana;

        public double getCurrentMana() {
            return mana;
        }

        public void setMana(double mana) {
            // This stub stores any value, unlike Ars Nouveau's mana cap, which clamps mana between
            // 0 and its maximum.
            this.mana = mana;
        }

        public void removeMana(double amount) {
            mana = Math.max(0, mana - amount);
        }
    }
}
