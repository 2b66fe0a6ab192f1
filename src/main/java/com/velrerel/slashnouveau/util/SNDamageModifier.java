/*
 * Turns damage into a tier n, the first whose cumulative threshold 10·(1+2+…+n) reaches it.
 */
package com.velrerel.slashnouveau.util;

public class SNDamageModifier {

    public static double getAmplifier(double damage) {
        double amp = 10.0;
        double sum = 0.0;
        float level = 1.0f;
        // Example: damage 25 gives sums 10, then 30, so the result is 2; zero damage gives 0.
        while (sum < damage) {
            sum += amp * level; // Increase sum by amp * level
            level++;            // Increment level
        }
        return level - 1.0f;
    }
}
