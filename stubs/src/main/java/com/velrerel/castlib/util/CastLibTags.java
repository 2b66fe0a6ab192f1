// Stand-in for the castlib library.
package com.velrerel.castlib.util;

import net.minecraft.nbt.CompoundTag;

public class CastLibTags {
    private static final String CAST_MOD_ID = "castlib:cast_mod_id";

    public static void saveCastModIDToTag(CompoundTag tag, String modId) {
        tag.m_128359_(CAST_MOD_ID, modId);
    }

    public static String loadCastModIDFromTag(CompoundTag tag) {
        return tag.m_128461_(CAST_MOD_ID);
    }
}
