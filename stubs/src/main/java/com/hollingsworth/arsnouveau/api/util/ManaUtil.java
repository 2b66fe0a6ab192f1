// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.api.util;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import net.minecraft.world.entity.LivingEntity;

public class ManaUtil {
    public static double getCurrentMana(LivingEntity entity) {
        return CapabilityRegistry.getMana(entity).resolve().map(IManaCap::getCurrentMana).orElse(0.0);
    }
}
