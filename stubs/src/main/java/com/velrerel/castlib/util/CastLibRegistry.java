// Stand-in for the castlib library.
package com.velrerel.castlib.util;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** The providers that mods register under their mod id, consulted during a cast saved with that id. */
public class CastLibRegistry {
    private static final Map<String, IProjectileDataProvider> PROJECTILE_DATA = new HashMap<>();
    private static final Map<String, IDamageAmplifierProvider> DAMAGE_AMPLIFIERS = new HashMap<>();
    private static final Map<String, IArmsNbtProvider> ARMS_NBT = new HashMap<>();

    public static void registerProjectileDataProvider(String modId, IProjectileDataProvider provider) {
        PROJECTILE_DATA.put(modId, provider);
    }

    public static void registerDamageAmplifierProvider(String modId, IDamageAmplifierProvider provider) {
        DAMAGE_AMPLIFIERS.put(modId, provider);
    }

    public static void registerArmsNbtProvider(String modId, IArmsNbtProvider provider) {
        ARMS_NBT.put(modId, provider);
    }

    public static IDamageAmplifierProvider getDamageAmplifierProvider(String modId) {
        return DAMAGE_AMPLIFIERS.get(modId);
    }

    public static IArmsNbtProvider getArmsNbtProvider(String modId) {
        return ARMS_NBT.get(modId);
    }

    /** The cast's hit from the enabled projectile data provider of the caster's cast mod id, or null for the caster's own aim. */
    public static HitResult getProjectileHit(LivingEntity caster) {
        IProjectileDataProvider provider = PROJECTILE_DATA.get(CastLibTags.loadCastModIDFromTag(caster.getPersistentData()));
        if (provider == null || !provider.isEnabled(caster)) return null;
        Entity target = provider.getTargetEntity(caster);
        return target != null ? new EntityHitResult(target) : provider.getBlockHitResult(caster);
    }
}
