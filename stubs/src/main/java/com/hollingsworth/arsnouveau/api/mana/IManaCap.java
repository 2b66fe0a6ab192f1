// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.api.mana;

public interface IManaCap {
    double getCurrentMana();

    void setMana(double mana);

    void removeMana(double mana);
}
