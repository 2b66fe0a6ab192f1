// Stand-in for the arscurios library.
package com.velrerel.arscurios.util;

import net.minecraft.world.InteractionHand;

/** The spell book's Curios slot casts as the off hand, and back. */
public class InteractionHandUtil {
    private static final String SPELL_BOOK_SLOT = "ars_spell_book";

    public static InteractionHand getSlotByName(String name) {
        return SPELL_BOOK_SLOT.equals(name) ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
    }

    public static String getSlotName(InteractionHand hand) {
        return hand == InteractionHand.OFF_HAND ? SPELL_BOOK_SLOT : "mainhand";
    }
}
