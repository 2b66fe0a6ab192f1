/*
 * Creates the mod's network channel and registers ArsModeTogglePacket on it. register has to run
 * before the packet can be sent or received.
 */
package com.velrerel.slashnouveau.registry;

import com.velrerel.slashnouveau.network.ArsModeTogglePacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
  public static final String PROTOCOL_VERSION = "1.0";

  /**
   * Client and server accept each other only when the reported version equals PROTOCOL_VERSION
   * exactly.
   */
  public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
      new ResourceLocation("slashnouveau", "main"),
      () -> PROTOCOL_VERSION,
      version -> PROTOCOL_VERSION.equals(version),
      version -> PROTOCOL_VERSION.equals(version));

  public static void register() {
    // Ids are handed out in registration order from zero, so the toggle packet gets id 0 and later
    // packets must be registered in the same order on both sides.
    int id = 0;
    INSTANCE.registerMessage(id++,
        ArsModeTogglePacket.class,
        ArsModeTogglePacket::encode,
        ArsModeTogglePacket::decode,
        ArsModeTogglePacket::handle);
  }
}
