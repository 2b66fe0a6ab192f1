// Stand-in for the castlib library.
package com.velrerel.castlib.util;

public interface IDamageAmplifierProvider {
    double getAmplifier(double damage);
}
