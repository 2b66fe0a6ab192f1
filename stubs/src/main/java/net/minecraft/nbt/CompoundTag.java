// Stand-in for Minecraft (host).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public boolean m_128471_(String key) {
        // Only a value stored as a boolean reads true here; Minecraft treats any nonzero number as
        // true.
        return values.get(key) instanceof Boolean b && b;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public double m_128459_(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0;
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    /**
     * UUIDs are kept as objects, not int arrays as in Minecraft.
     */
    public UUID m_128342_(String key) {
        return (UUID) values.get(key);
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof UUID;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) {
        // The type argument is ignored; Minecraft gives an empty list when the element type
        // differs.
        return values.get(key) instanceof ListTag t ? t : new ListTag();
    }

    public void m_128365_(String key, Tag value) {
        values.put(key, value);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
