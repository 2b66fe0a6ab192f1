// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.common.items;

import com.hollingsworth.arsnouveau.api.spell.ISpellCaster;
import com.hollingsworth.arsnouveau.api.spell.SpellCaster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SpellBook extends Item {
    public SpellBook(String id) {
        super(id);
    }

    public ISpellCaster getSpellCaster(ItemStack stack) {
        return new SpellCaster(stack);
    }
}
