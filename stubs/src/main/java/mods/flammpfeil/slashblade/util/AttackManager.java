// Stand-in for SlashBlade (host mod).
package mods.flammpfeil.slashblade.util;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class AttackManager {
    /** Gathers the living entities within reach of the attacker, leaving out the excluded, and applies the consumer to each. */
    public static List<Entity> areaAttack(Entity attacker, Consumer<LivingEntity> beforeHit, double reach, boolean forceHit, boolean resetHit, float ratio, List<Entity> exclude) {
        List<Entity> hit = attacker.m_9236_().entities.stream()
                .filter(e -> e instanceof LivingEntity && e.m_6084_() && !exclude.contains(e) && e.position.distanceTo(attacker.position) <= reach).toList();
        hit.forEach(e -> beforeHit.accept((LivingEntity) e));
        return hit;
    }
}
