// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.common.items.SpellBook;

public class ItemsRegistry {
    public static final SpellBook NOVICE_SPELLBOOK = new SpellBook("ars_nouveau:novice_spell_book");
    public static final SpellBook APPRENTICE_SPELLBOOK = new SpellBook("ars_nouveau:apprentice_spell_book");
    public static final SpellBook ARCHMAGE_SPELLBOOK = new SpellBook("ars_nouveau:archmage_spell_book");
    public static final SpellBook CREATIVE_SPELLBOOK = new SpellBook("ars_nouveau:creative_spell_book");
}
