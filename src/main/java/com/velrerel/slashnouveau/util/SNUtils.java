/*
 * Links a spell book worn in curios slots with SlashBlade items. It finds the first spell book in
 * the configured slots and reads a per-entity mode flag from persistent data. It reads and writes
 * proud soul and refine counts through the BLADESTATE capability. It also maps a spell book's tier
 * to a level stored in a reactive enchantment tag. All methods are static and keep no state;
 * isSNModeFromLivingEntity combines the slot lookup with the flag reader, and
 * getEnchantmentTagFromSpellBook relies on the tier mapping.
 */
package com.velrerel.slashnouveau.util;

import com.hollingsworth.arsnouveau.common.items.SpellBook;
import com.hollingsworth.arsnouveau.setup.registry.ItemsRegistry;
import com.velrerel.arscurios.util.ArsCuriosInventoryHelper;
import com.velrerel.slashnouveau.SNConfig;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import mods.flammpfeil.slashblade.SlashBladeConfig;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class SNUtils {

    /**
     * Keys of the tag built by getEnchantmentTagFromSpellBook, holding the level and the
     * enchantment id.
     */
    private static final String REACTIVE_LEVEL = "lvl";
    private static final String REACTIVE_ID = "id";
    public static final String REACTIVE_ENCHANTMENT = "ars_nouveau:reactive";

    public static boolean isSlashBlade(ItemStack itemStack) {
        return itemStack != null && itemStack.m_41720_() instanceof ItemSlashBlade;
    }

    public static boolean isSNModeFromLivingEntity(LivingEntity livingEntity) {
        var itemStack = getSpellBookFromLivingEntity(livingEntity);
        // Mode counts as on only when a spell book is found and the stored flag is true, so a flag
        // left set after the book is removed reads as off.
        return (itemStack != ItemStack.f_41583_) &&
                loadIsArsModeFromLivingEntityTag(livingEntity.getPersistentData());
    }


    public static boolean loadIsArsModeFromLivingEntityTag(CompoundTag tag) {
        // A null tag or a missing key yields false.
        if (tag != null && tag.m_128441_("slashnouveau:ars_mode"))
            return tag.m_128471_("slashnouveau:ars_mode");
        return false;
    }

    public static ItemStack getSpellBookFromLivingEntity(LivingEntity livingEntity) {
        List<String> curiosSlots = SNConfig.COMMON.spellBookSlots.get();
        // Slots are checked in config order and the first one holding a SpellBook wins, so a book
        // in a later slot is ignored when an earlier slot already has one.
        for (String slot : curiosSlots) {
            ItemStack curiosItem = ArsCuriosInventoryHelper.getCuriosInventoryItem(livingEntity, slot);
            if (curiosItem != ItemStack.f_41583_ && curiosItem.m_41720_() instanceof SpellBook) {
                return curiosItem;
            }
        }
        return ItemStack.f_41583_;
    }

    public static void consumeProudSoul(ItemStack slashBlade) {
        if (slashBlade.m_41720_() instanceof ItemSlashBlade) {
            slashBlade.getCapability(ItemSlashBlade.BLADESTATE).ifPresent((state) -> {
                // Subtracts the smaller of the two config values: with a consume setting of 50 and
                // a max-got setting of 20, 20 is taken. No floor at zero is applied here.
                state.setProudSoulCount(state.getProudSoulCount() -
                        Math.min(SlashBladeConfig.MAX_PROUD_SOUL_GOT.get(), SNConfig.COMMON.ProudSoulConsume.get()));
            });
        }
    }

    /**
     * 设置灵魂数量
     *
     * @param slashBlade 词条剑
     * @param count      目标数量
     */
    public static void setProudSoulCount(ItemStack slashBlade, int count) {
        if (slashBlade.m_41720_() instanceof ItemSlashBlade) {
            slashBlade.getCapability(ItemSlashBlade.BLADESTATE).ifPresent((state) -> {
                state.setProudSoulCount(count);
            });
        }
    }

    public static int getProudSoulCount(ItemStack slashBlade) {
        // The AtomicInteger lets the lambda hand back a value; it stays 0 when the item is not a
        // blade or the capability is absent.
        AtomicInteger proudSoulCount = new AtomicInteger(0);
        if (slashBlade.m_41720_() instanceof ItemSlashBlade) {
            slashBlade.getCapability(ItemSlashBlade.BLADESTATE).ifPresent((state) -> {
                proudSoulCount.set(state.getProudSoulCount());
            });
        }
        return proudSoulCount.get();
    }

    public static int getRefineCount(ItemStack slashBlade) {
        AtomicInteger refineCount = new AtomicInteger(0);
        if (slashBlade.m_41720_() instanceof ItemSlashBlade) {
            slashBlade.getCapability(ItemSlashBlade.BLADESTATE).ifPresent((state) -> {
                refineCount.set(state.getRefine());
            });
        }
        return refineCount.get();
    }


    public static int getProudSoulMaxRegen(ItemStack stack) {
        // With refine 3 and a limit setting of 10 this gives 30; an unrefined blade gives 0.
        return getRefineCount(stack) * SNConfig.COMMON.ProudSoulLimitByRefine.get();
    }

    public static int getSpellBookLevelFromItemStack(ItemStack spellBook) {
        if (spellBook.m_41720_() instanceof SpellBook) {
            // Compares the stack's m_41778_ string with each registry entry's, giving 1 to 4 from
            // novice to creative; any other spell book falls through to 0.
            if (spellBook.m_41778_().equals(ItemsRegistry.NOVICE_SPELLBOOK.m_5456_().m_5524_())) return 1;
            if (spellBook.m_41778_().equals(ItemsRegistry.APPRENTICE_SPELLBOOK.m_5456_().m_5524_())) return 2;
            if (spellBook.m_41778_().equals(ItemsRegistry.ARCHMAGE_SPELLBOOK.m_5456_().m_5524_())) return 3;
            if (spellBook.m_41778_().equals(ItemsRegistry.CREATIVE_SPELLBOOK.m_5456_().m_5524_())) return 4;
        }
        return 0;
    }

    public static CompoundTag getEnchantmentTagFromSpellBook(ItemStack spellBook) {
        var tag = new CompoundTag();
        if (spellBook.m_41720_() instanceof SpellBook) {
            int level = getSpellBookLevelFromItemStack(spellBook);
            // A level of 0 leaves the tag empty, so non-books and unknown books return an empty
            // tag rather than null.
            if (level > 0) {
                tag.m_128405_(REACTIVE_LEVEL, level);
                tag.m_128359_(REACTIVE_ID, REACTIVE_ENCHANTMENT);
            }
        }
        return tag;
    }
}
