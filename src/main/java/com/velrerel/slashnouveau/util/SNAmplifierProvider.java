/*
 * Adapts the damage-amplifier interface by passing the damage straight to SNDamageModifier's tier
 * calculation.
 */
package com.velrerel.slashnouveau.util;

import com.velrerel.castlib.util.IDamageAmplifierProvider;

public class SNAmplifierProvider implements IDamageAmplifierProvider {
    @Override
    public double getAmplifier(double sbDamage) {
        return SNDamageModifier.getAmplifier(sbDamage);
    }
}
