/*
 * Message with no payload that toggles its sender's ars mode, a boolean stored under IS_ARS_MODE
 * in the player's persistent data. On the server thread it flips the flag, shows the new state in
 * the action bar, and brings a SlashBlade in the main hand in line with it. The blade first
 * records the player as owner. SN mode is then cancelled when the mode goes off, or the blade's SN
 * state is removed when activation with the worn spell book fails.
 */
package com.velrerel.slashnouveau.network;

import com.velrerel.slashnouveau.util.SNItemNbt;
import com.velrerel.slashnouveau.util.SNModeUtils;
import com.velrerel.slashnouveau.util.SNUtils;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ArsModeTogglePacket {
  public static final String IS_ARS_MODE = "slashnouveau:ars_mode";

  public static ArsModeTogglePacket decode(FriendlyByteBuf buf) {
    return new ArsModeTogglePacket();
  }

  /**
   * Nothing is written; decode likewise reads nothing and builds a fresh instance.
   */
  public void encode(FriendlyByteBuf buf) {}

  public void handle(Supplier<NetworkEvent.Context> ctx) {
    // Queuing the work runs it on the server's main thread instead of the network thread that
    // received the packet.
    ctx.get().enqueueWork(() -> {
      ServerPlayer player = ctx.get().getSender();
      if (player != null) {
        // A missing key is treated as off, so the first toggle always turns the mode on.
        if (player.getPersistentData().m_128441_(IS_ARS_MODE)) {
          player.getPersistentData().m_128379_(IS_ARS_MODE, !player.getPersistentData().m_128471_(IS_ARS_MODE));
        } else {
          player.getPersistentData().m_128379_(IS_ARS_MODE, true);
        }

        boolean isArsMode = player.getPersistentData().m_128471_(IS_ARS_MODE);
        // Built from translated parts, for example "<ars mode text> : <on text>" when the flag is
        // now true.
        String msg = isArsMode ? Component.m_237115_("tip.slashnouveau.ars_mode").getString().concat(" : ").concat(Component.m_237115_("tip.slashnouveau.on").getString())
            : Component.m_237115_("tip.slashnouveau.ars_mode").getString().concat(" : ").concat(Component.m_237115_("tip.slashnouveau.off").getString());
        player.m_5661_(Component.m_237113_(msg), true);

        // The SlashBlade in the main hand follows the mode, with the worn spell book.
        ItemStack blade = player.m_21205_();
        if (SNUtils.isSlashBlade(blade)) {
          ((SNItemNbt) blade.m_41720_()).setOwner(blade, player);
          ItemStack spellBook = SNUtils.getSpellBookFromLivingEntity(player);
          if (!isArsMode) {
            SNModeUtils.cancel(blade, spellBook);
          } else if (!SNModeUtils.active(blade, spellBook)) {
            SNModeUtils.remove(blade);
          }
        }
      }
    });
    // The packet is marked handled at once; the queued work runs later.
    ctx.get().setPacketHandled(true);
  }
}
