// Stand-in for Minecraft (host).
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public int m_122411_() {
        return ordinal();
    }

    public static Direction m_122376_(int index) {
        return values()[Math.abs(index % 6)];
    }
}
