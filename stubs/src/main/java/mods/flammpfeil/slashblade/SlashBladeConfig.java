// Stand-in for SlashBlade (host mod).
package mods.flammpfeil.slashblade;

import com.electronwill.nightconfig.core.Config;
import net.minecraftforge.common.ForgeConfigSpec;

public class SlashBladeConfig {
    public static final ForgeConfigSpec.IntValue MAX_PROUD_SOUL_GOT;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        MAX_PROUD_SOUL_GOT = builder.defineInRange("MaxProudSoulGot", 100, 0, Integer.MAX_VALUE);
        // Reads defaults from memory, not a config file.
        builder.build().load(Config.inMemory());
    }
}
