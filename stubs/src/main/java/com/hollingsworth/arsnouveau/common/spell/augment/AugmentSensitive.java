// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.common.spell.augment;

public class AugmentSensitive {
    public static final AugmentSensitive INSTANCE = new AugmentSensitive();
    public final String id = "ars_nouveau:glyph_sensitive";
}
