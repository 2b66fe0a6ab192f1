/*
 * Checks the Ars mode toggle on key O and what SNModeUtils.active writes onto the blade. Each test
 * gets a fresh Game, whose book holds Game.SPELL in slot 0, and bladeTag and the two helpers read
 * the blade's state after each step. The last test shows that SN mode needs both a blade owner and
 * the player's IS_ARS_MODE flag.
 */
package com.velrerel.slashnouveau;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrerel.slashnouveau.network.ArsModeTogglePacket;
import com.velrerel.slashnouveau.util.SNItemNbt;
import com.velrerel.slashnouveau.util.SNModeUtils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

import org.junit.jupiter.api.Test;

class ArsModeToggleTest {
    private final Game game = new Game();
    private final CompoundTag bladeTag = game.blade.m_41784_();

    /**
     * The check goes through the blade's item cast to SNItemNbt, and the last test shows that the
     * answer depends on the owner and on that player's IS_ARS_MODE flag.
     */
    private boolean snMode() {
        return ((SNItemNbt) game.blade.m_41720_()).getIsSNMode(game.blade);
    }

    private ListTag enchantments() {
        return bladeTag.m_128437_("Enchantments", 10);
    }

    @Test
    void keyOTogglesArsModeAndTheBladeFollows() {
        assertEquals("Ars Mode : On", game.pressArsModeKey());
        assertTrue(snMode());
        // The first press adds the reactive enchantment at level 4 and copies the book's current
        // spell into slot 0 of the blade's reactive_caster tag.
        assertEquals("ars_nouveau:reactive", enchantments().m_128728_(0).m_128461_("id"));
        assertEquals(4, enchantments().m_128728_(0).m_128451_("lvl"));
        CompoundTag caster = bladeTag.m_128469_("ars_nouveau:reactive_caster");
        assertEquals(Game.SPELL, caster.m_128469_("spells").m_128469_("spell0").m_128461_("recipe"));
        assertEquals(0, caster.m_128451_("current_slot"));

        // A second press turns the mode off and removes both the enchantment and the
        // reactive_caster tag.
        assertEquals("Ars Mode : Off", game.pressArsModeKey());
        assertFalse(snMode());
        assertTrue(enchantments().isEmpty());
        assertFalse(bladeTag.m_128441_("ars_nouveau:reactive_caster"));
    }

    @Test
    void activeLeavesTheBladeUntouchedWithoutASpellInTheCurrentSlot() {
        // Slot 1 holds no spell because writeSpell filled only spell0, so active must return false
        // and write nothing to the blade.
        game.book.m_41784_().m_128469_("ars_nouveau:caster").m_128405_("current_slot", 1);
        assertFalse(SNModeUtils.active(game.blade, game.book));
        assertFalse(bladeTag.m_128441_("Enchantments"));
        assertFalse(bladeTag.m_128441_("ars_nouveau:reactive_caster"));
    }

    @Test
    void activatingAgainKeepsOneReactiveEntry() {
        SNModeUtils.active(game.blade, game.book);
        // A repeat call must not add a second reactive entry to the list.
        SNModeUtils.active(game.blade, game.book);
        assertEquals(1, enchantments().size());
    }

    @Test
    void snModeNeedsAnOwnerInArsMode() {
        SNModeUtils.active(game.blade, game.book);
        // Activation alone is not enough: with no owner set, the blade still reports false.
        assertFalse(snMode());
        ((SNItemNbt) game.blade.m_41720_()).setOwner(game.blade, game.player);
        assertFalse(snMode());
        // The flag is set directly on the owner's persistent data rather than by a key press.
        game.player.getPersistentData().m_128379_(ArsModeTogglePacket.IS_ARS_MODE, true);
        assertTrue(snMode());
    }
}
