/*
 * Forge builds this class for the mod id slashnouveau, and its constructor registers the common
 * config spec, sets up networking, and gives castlib three providers under the slashnouveau key:
 * projectile data, damage amplifiers and the blade's arms NBT.
 */
package com.velrerel.slashnouveau;

import com.velrerel.castlib.util.CastLibRegistry;
import com.velrerel.slashnouveau.registry.ModNetworking;
import com.velrerel.slashnouveau.util.SNAmplifierProvider;
import com.velrerel.slashnouveau.util.SNCooldownProvider;
import com.velrerel.slashnouveau.util.SNProjectileProvider;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("slashnouveau")
public class SlashNouveau {
    public SlashNouveau() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SNConfig.COMMON_SPEC);
        ModNetworking.register();
        // castlib looks these providers up by this key, as Example does with
        // getArmsNbtProvider("slashnouveau").
        CastLibRegistry.registerProjectileDataProvider("slashnouveau", new SNProjectileProvider());
        CastLibRegistry.registerDamageAmplifierProvider("slashnouveau", new SNAmplifierProvider());
        CastLibRegistry.registerArmsNbtProvider("slashnouveau", new SNCooldownProvider());
    }
}
