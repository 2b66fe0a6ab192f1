// Stand-in for Minecraft (host).
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    public UUID uuid = UUID.randomUUID();
    public Vec3 position = new Vec3(0, 0, 0);
    public Vec3 look = new Vec3(0, 0, 1);
    public boolean removed;
    public boolean shiftKeyDown;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public Level m_20193_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public BlockPos m_20097_() {
        return BlockPos.containing(new Vec3(position.f_82479_, position.f_82480_ - 0.2, position.f_82481_));
    }

    public SlotAccess m_141942_(int slot) {
        return () -> ItemStack.f_41583_;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /**
     * Does nothing here, whereas Minecraft's tick runs the entity's base update.
     */
    public void m_8119_() {
    }
}
