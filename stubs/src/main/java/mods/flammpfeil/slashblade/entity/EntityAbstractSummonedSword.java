// Stand-in for SlashBlade (host mod).
package mods.flammpfeil.slashblade.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class EntityAbstractSummonedSword extends Projectile {
    public EntityAbstractSummonedSword(Level level, Entity owner) {
        super(level, owner);
    }

    /**
     * Empty here; in SlashBlade a summoned sword's hit damages the entity.
     */
    @Override
    public void m_5790_(EntityHitResult hit) {
    }
}
