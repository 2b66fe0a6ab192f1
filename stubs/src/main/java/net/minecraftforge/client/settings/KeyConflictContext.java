// Stand-in for Forge (host).
package net.minecraftforge.client.settings;

public enum KeyConflictContext { IN_GAME }
