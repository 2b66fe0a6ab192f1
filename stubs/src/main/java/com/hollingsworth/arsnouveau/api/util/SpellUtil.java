// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.api.util;

import com.velrerel.castlib.util.CastLibRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SpellUtil {
    /** What the caster aims at from its eyes along its look: the first entity or block in reach, else a miss. castlib may hand in a hit first. */
    public static HitResult rayTrace(Entity entity, double reach, float partialTicks, boolean hitLiquids) {
        HitResult projectileHit = entity instanceof LivingEntity living ? CastLibRegistry.getProjectileHit(living) : null;
        if (projectileHit != null) return projectileHit;
        Level level = entity.m_9236_();
        Vec3 eye = new Vec3(entity.position.f_82479_, entity.position.f_82480_ + 1.5, entity.position.f_82481_);
        Vec3 at = eye;
        BlockPos last = BlockPos.containing(eye);
        for (double d = 0; d <= reach; d += 0.05) {
            at = new Vec3(eye.f_82479_ + entity.look.f_82479_ * d, eye.f_82480_ + entity.look.f_82480_ * d, eye.f_82481_ + entity.look.f_82481_ * d);
            for (Entity e : level.entities) {
                if (e != entity && Math.abs(at.f_82479_ - e.position.f_82479_) <= 0.3 && Math.abs(at.f_82481_ - e.position.f_82481_) <= 0.3
                        && at.f_82480_ >= e.position.f_82480_ && at.f_82480_ <= e.position.f_82480_ + 1.8) return new EntityHitResult(e);
            }
            BlockPos pos = BlockPos.containing(at);
            // Any non-null block state stops the ray here and hitLiquids goes unused, whereas Ars
            // Nouveau picks against block shapes and handles fluids as hitLiquids asks.
            if (level.m_8055_(pos) != null) {
                Direction face = pos.x() != last.x() ? (pos.x() > last.x() ? Direction.WEST : Direction.EAST)
                        : pos.y() != last.y() ? (pos.y() > last.y() ? Direction.DOWN : Direction.UP) : pos.z() > last.z() ? Direction.NORTH : Direction.SOUTH;
                return new BlockHitResult(at, face, pos, false);
            }
            last = pos;
        }
        return BlockHitResult.miss(at, Direction.UP, BlockPos.containing(at));
    }
}
