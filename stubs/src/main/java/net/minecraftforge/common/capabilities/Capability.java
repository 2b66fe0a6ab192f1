// Stand-in for Forge (host).
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
