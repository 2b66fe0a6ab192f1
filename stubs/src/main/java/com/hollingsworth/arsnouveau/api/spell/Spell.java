// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.api.spell;

import com.hollingsworth.arsnouveau.common.spell.augment.AugmentSensitive;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

/** A spell: its glyph ids in order, kept in a tag as one comma-separated "recipe". */
public class Spell {
    public final List<String> recipe;
    public final String sound = "ars_nouveau:default";

    public Spell(String recipe) {
        this.recipe = recipe.isEmpty() ? List.of() : List.of(recipe.split(","));
    }

    public static Spell fromTag(CompoundTag tag) {
        return new Spell(tag.m_128461_("recipe"));
    }

    public boolean isValid() {
        return !recipe.isEmpty();
    }

    /** How many of the augment follow the glyph at the index. */
    public int getBuffsAtIndex(int index, LivingEntity caster, AugmentSensitive augment) {
        int count = 0;
        for (int i = index + 1; i < recipe.size() && recipe.get(i).equals(augment.id); i++) count++;
        return count;
    }

    @Override
    public String toString() {
        return String.join(",", recipe);
    }
}
