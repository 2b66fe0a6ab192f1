// Stand-in for Minecraft (host).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
