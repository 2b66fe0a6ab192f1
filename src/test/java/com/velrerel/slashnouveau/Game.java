package com.velrerel.slashnouveau;

import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import com.hollingsworth.arsnouveau.setup.registry.ItemsRegistry;
import com.velrerel.arscurios.util.ArsCuriosInventoryHelper;

import java.nio.file.Files;
import java.nio.file.Path;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.lwjgl.glfw.GLFW;

/**
 * The host's part for the tests and the example: the mod loaded as a client with an integrated
 * server, one level, a player holding a SlashBlade (refines 1) and wearing a spell book in the
 * ars_spell_book slot, and a mob in front of the player.
 */
public class Game {
    public static final ItemSlashBlade SLASHBLADE = new ItemSlashBlade("slashblade:slashblade");
    public static final String SPELL = "ars_nouveau:glyph_touch,ars_nouveau:glyph_harm";

    static {
        start(null);
    }

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.createLevel(Level.OVERWORLD);
    public final ServerPlayer player = level.addFreshEntity(new ServerPlayer(level));
    public final LivingEntity mob = level.addFreshEntity(new LivingEntity(level));
    public final ItemStack blade = new ItemStack(SLASHBLADE);
    public final ItemStack book;

    public Game(ItemLike spellBook) {
        player.position = new Vec3(0.5, 64, 0.5);
        mob.position = new Vec3(0.5, 64, 3.5);
        player.m_150109_().items[0] = blade;
        blade.getCapability(ItemSlashBlade.BLADESTATE).ifPresent(state -> state.setRefine(1));
        book = new ItemStack(spellBook);
        writeSpell(book, SPELL);
        ArsCuriosInventoryHelper.setCuriosInventoryItem(player, "ars_spell_book", book);
        Player client = new Player(new Level(Level.OVERWORLD, true));
        client.uuid = player.m_20148_();
        Minecraft.m_91087_().f_91074_ = client;
    }

    public Game() {
        this(ItemsRegistry.CREATIVE_SPELLBOOK);
    }

    /** Loads the mod as a client, with config/ under gameDir (a fresh folder when null). */
    public static void start(Path gameDir) {
        try {
            ModLoader.load(gameDir != null ? gameDir : Files.createTempDirectory("game"), Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the spell into the book's slot 0 and selects that slot. */
    public static void writeSpell(ItemStack book, String recipe) {
        CompoundTag spell = new CompoundTag();
        spell.m_128359_("recipe", recipe);
        CompoundTag spells = new CompoundTag();
        spells.m_128365_("spell0", spell);
        CompoundTag caster = new CompoundTag();
        caster.m_128365_("spells", spells);
        caster.m_128405_("current_slot", 0);
        book.m_41784_().m_128365_("ars_nouveau:caster", caster);
    }

    public void setMana(double mana) {
        CapabilityRegistry.getMana(player).ifPresent(m -> m.setMana(mana));
    }

    public double mana() {
        return CapabilityRegistry.getMana(player).resolve().orElseThrow().getCurrentMana();
    }

    public String pressArsModeKey() {
        Minecraft.m_91087_().pressKey(GLFW.GLFW_KEY_O);
        return player.actionBar.getString();
    }
}
