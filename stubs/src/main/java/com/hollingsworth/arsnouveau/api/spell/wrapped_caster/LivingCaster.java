// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.api.spell.wrapped_caster;

import net.minecraft.world.entity.LivingEntity;

public record LivingCaster(LivingEntity entity) implements IWrappedCaster {
}
