/*
 * Turns SN mode on and off for a slash-blade stack using a spell book stack. active copies the
 * book's caster tag but keeps only its current spell, then stores it on the blade under
 * ars_nouveau:reactive_caster. It also swaps the blade's ars_nouveau:reactive enchantment for one
 * built from the book and sets the SN flag through SNItemNbt. cancel and remove undo those three
 * changes: cancel only when given a spell book stack with a tag, remove on its own whenever the
 * blade's flag is set.
 */
package com.velrerel.slashnouveau.util;

import com.hollingsworth.arsnouveau.common.items.SpellBook;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class SNModeUtils {

    /**
     * Returns true only when the book has a caster tag with spells, current_slot and a matching
     * spell entry. Otherwise the blade is left unchanged. The blade's item must implement
     * SNItemNbt.
     */
    public static boolean active(ItemStack SNItem, ItemStack curiosSpellBook) {
        boolean activated = false;

        //`spellBookTagNew`: copy of the caster tag holding only the current spell
        if (curiosSpellBook.m_41720_() instanceof SpellBook && curiosSpellBook.m_41782_()) {
            CompoundTag curiosSpellBookTag = curiosSpellBook.m_41784_();
            if (curiosSpellBookTag.m_128441_("ars_nouveau:caster")) {
                CompoundTag spellBookTag = curiosSpellBook.m_41784_().m_128469_("ars_nouveau:caster");
                CompoundTag spellBookTagNew = spellBookTag.m_6426_();
                if (spellBookTag.m_128441_("spells") && spellBookTag.m_128441_("current_slot")) {
                    CompoundTag spellBookSpells = spellBookTag.m_128469_("spells");
                    int currentSlot = spellBookTag.m_128451_("current_slot");
                    // Example: current_slot 2 makes "spell2" the only spell in the copy, saved as
                    // "spell0" with current_slot 0, so the blade's caster has one spell always
                    // selected.
                    if (spellBookSpells.m_128441_("spell" + currentSlot)) {
                        CompoundTag currentSpell = spellBookSpells.m_128469_("spell" + currentSlot);
                        CompoundTag spellsNew = new CompoundTag();//hard coded
                        spellsNew.m_128365_("spell0", currentSpell);// hard coded
                        spellBookTagNew.m_128365_("spells", spellsNew);// hard coded
                        spellBookTagNew.m_128405_("current_slot", 0);//hard coded
                        // Starts empty so a blade without enchantments still gets the book's entry
                        // added.
                        ListTag enchantmentsSNItem = new ListTag();
                        if (SNItem.m_41782_() && SNItem.m_41784_().m_128441_("Enchantments")) {
                            // 10 is the NBT compound tag type, so only compound entries are read.
                            enchantmentsSNItem = SNItem.m_41784_().m_128437_("Enchantments", 10); // the default is EMPTY LIST
                            if (!enchantmentsSNItem.isEmpty()) {
                                for (int j = 0; j < enchantmentsSNItem.size(); j++) {
                                    CompoundTag enchantmentTagSNItem = enchantmentsSNItem.m_128728_(j);
                                    String enchantmentIdSNItem = enchantmentTagSNItem.m_128461_("id");
                                    // Only the first reactive entry is removed; breaking right
                                    // after removal also avoids walking indices that shifted.
                                    if ("ars_nouveau:reactive".equals(enchantmentIdSNItem)) {
                                        enchantmentsSNItem.remove(j);
                                        break;
                                    }
                                }
                            }
                        }
                        CompoundTag enchantmentTag = SNUtils.getEnchantmentTagFromSpellBook(curiosSpellBook);
                        // The book's entry takes the place of the dropped reactive entry, and the
                        // updated list is written back so the change persists on the blade.
                        enchantmentsSNItem.add(enchantmentTag);
                        SNItem.m_41784_().m_128365_("Enchantments", enchantmentsSNItem);
                        SNItemNbt access = (SNItemNbt) SNItem.m_41720_();
                        access.setIsSNMode(SNItem, true);
                        SNItem.m_41784_().m_128365_("ars_nouveau:reactive_caster", spellBookTagNew);//hard coded
                        activated = true;
                    }
                }
            }
        }
        return activated;
    }

    /**
     * The cast to SNItemNbt happens before any check, so the blade's item must implement it even
     * when the book test fails. Nothing changes unless the second stack is a tagged SpellBook.
     */
    public static void cancel(ItemStack SNItem, ItemStack curiosSpellBook) {
        SNItemNbt access = (SNItemNbt) SNItem.m_41720_();
        // Remove the reactive enchantment and caster from the SN item
        if (curiosSpellBook.m_41720_() instanceof SpellBook && curiosSpellBook.m_41782_()) {
            CompoundTag SNItemTags = SNItem.m_41784_();
            if (SNItem.m_41782_() && SNItemTags.m_128441_("Enchantments")) {
                ListTag enchantmentsSNItem = SNItemTags.m_128437_("Enchantments", 10);
                if (!enchantmentsSNItem.isEmpty()) {
                    for (int j = 0; j < enchantmentsSNItem.size(); j++) {
                        CompoundTag enchantmentTagSNItem = enchantmentsSNItem.m_128728_(j);
                        String enchantmentIdSNItem = enchantmentTagSNItem.m_128461_("id");
                        if ("ars_nouveau:reactive".equals(enchantmentIdSNItem)) {
                            enchantmentsSNItem.remove(j);
                            // The list is written back only when a reactive entry was actually
                            // removed.
                            SNItemTags.m_128365_("Enchantments", enchantmentsSNItem);
                            break;
                        }
                    }
                }
            }
            // The caster is removed and the flag cleared even when no reactive enchantment was
            // found.
            SNItemTags.m_128473_("ars_nouveau:reactive_caster");
            access.setIsSNMode(SNItem, false);
        }
    }

    /**
     * Needs no spell book. It acts only on slash blades whose SN flag is set, and it clears the
     * flag even when no reactive caster was stored.
     */
    public static void remove(ItemStack SNItem) {
        if (SNUtils.isSlashBlade(SNItem)) {
            CompoundTag SNItemTags = SNItem.m_41784_();
            SNItemNbt access = (SNItemNbt) SNItem.m_41720_();
            boolean isSNMode = access.getIsSNMode(SNItem);
            if (isSNMode) {
                if (SNItem.m_41782_() && SNItemTags.m_128441_("ars_nouveau:reactive_caster")) {
                    if (SNItemTags.m_128441_("Enchantments")) {
                        ListTag enchantments = SNItemTags.m_128437_("Enchantments", 10);
                        if (!enchantments.isEmpty()) {
                            for (int i = 0; i < enchantments.size(); i++) {
                                CompoundTag enchantmentTag = enchantments.m_128728_(i);
                                String enchantmentId = enchantmentTag.m_128461_("id");
                                if ("ars_nouveau:reactive".equals(enchantmentId)) {
                                    enchantments.remove(i);
                                    SNItemTags.m_128365_("Enchantments", enchantments);
                                    break;
                                }
                            }
                        }
                    }
                    SNItemTags.m_128473_("ars_nouveau:reactive_caster");
                }
                access.setIsSNMode(SNItem, false);
            }
        }
    }
}
