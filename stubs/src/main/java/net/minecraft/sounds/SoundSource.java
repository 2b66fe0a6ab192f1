// Stand-in for Minecraft (host).
package net.minecraft.sounds;

public enum SoundSource { PLAYERS, NEUTRAL }
