// Stand-in for SlashBlade (host mod).
package mods.flammpfeil.slashblade.capability.slashblade;

public interface ISlashBladeState {
    int getProudSoulCount();

    void setProudSoulCount(int count);

    int getRefine();

    void setRefine(int refine);
}
