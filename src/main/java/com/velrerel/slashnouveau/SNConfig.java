package com.velrerel.slashnouveau;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class SNConfig {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        final ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();
        COMMON = new Common(COMMON_BUILDER);
        COMMON_SPEC = COMMON_BUILDER.build();
    }

    public static class Common {
        public final ForgeConfigSpec.IntValue ProudSoulConsume;
        public final ForgeConfigSpec.IntValue ProudSoulLimitByRefine;
        public final ForgeConfigSpec.ConfigValue<List<String>> spellBookSlots;

        public Common(ForgeConfigSpec.Builder builder) {
            ProudSoulConsume    = builder.comment("ProudSoul cost when casting magic with SlashBlade's projectile.")
                                         .defineInRange("ProudSoulConsume", 30, 0, Integer.MAX_VALUE);
            ProudSoulLimitByRefine = builder.comment("Maximum value for natural ProudSoul recovery (Refine * this value).")
                                            .defineInRange("ProudSoulLimitByRefine", 200, 0, Integer.MAX_VALUE);
            spellBookSlots = builder.comment("Slots for the spell book. (Do not edit)")
                                    .define("SpellBookSlots", List.of("ars_spell_book"));
        }
    }
}
