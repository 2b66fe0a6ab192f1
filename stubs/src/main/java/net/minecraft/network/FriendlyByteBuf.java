// Stand-in for Minecraft (host).
package net.minecraft.network;

public class FriendlyByteBuf {
}
