// Stand-in for SlashBlade (host mod).
package mods.flammpfeil.slashblade.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class Projectile extends Entity {
    private final Entity owner;

    public Projectile(Level level, Entity owner) {
        super(level);
        this.owner = owner;
    }

    public Entity m_19749_() {
        return owner;
    }

    /** The host calls this when the projectile strikes an entity. */
    public void m_5790_(EntityHitResult hit) {
    }
}
