// Stand-in for the arscurios library.
package com.velrerel.arscurios.util;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Each entity's Curios slots, by slot name. */
public class ArsCuriosInventoryHelper {
    private static final Map<LivingEntity, Map<String, ItemStack>> SLOTS = new WeakHashMap<>();

    public static ItemStack getCuriosInventoryItem(LivingEntity entity, String slot) {
        return SLOTS.getOrDefault(entity, Map.of()).getOrDefault(slot, ItemStack.f_41583_);
    }

    public static void setCuriosInventoryItem(LivingEntity entity, String slot, ItemStack stack) {
        SLOTS.computeIfAbsent(entity, e -> new HashMap<>()).put(slot, stack);
    }
}
