// Stand-in for SlashBlade (host mod).
package mods.flammpfeil.slashblade.entity;

import java.util.Collections;
import mods.flammpfeil.slashblade.util.AttackManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityJudgementCut extends Projectile {
    public EntityJudgementCut(Level level, Entity owner) {
        super(level, owner);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // In this stub areaAttack only gathers targets, while SlashBlade's also damages them.
        AttackManager.areaAttack(this, e -> {}, 2.5, true, false, 1.0f, Collections.singletonList(m_19749_()));
    }
}
