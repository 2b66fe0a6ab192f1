// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.common.datagen;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class BlockTagProvider {
    public static final TagKey IGNORE_TILE = new TagKey(new ResourceLocation("ars_nouveau", "ignore_tile"));
}
