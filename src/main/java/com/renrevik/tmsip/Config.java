/*
 * Builds one Forge config spec in a static initializer, with values grouped into the sections
 * pleasure, climax, stress, smoke and rating. Each public field is a handle whose get() returns
 * the current configured value, and PleasureData reads the stress, smoke and rating handles on
 * every call. Each push opens a named section that the matching pop closes, so every key lands in
 * the TOML table of its section. SPEC is built last, so it covers all values defined before that
 * call.
 */
package com.renrevik.tmsip;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class Config {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.DoubleValue MAX_PLEASURE;
    public static final ForgeConfigSpec.DoubleValue PLEASURE_GAIN_PER_TURN;
    public static final ForgeConfigSpec.DoubleValue PLEASURE_DECAY_PER_TICK;
    /**
     * Only String entries pass the validator lambda, so a list holding any other element type
     * fails validation.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> PLEASURE_TRIGGER_BLACKLIST;

    /**
     * Measured in game ticks, at 20 per second; the allowed range stops at 120000, which is 100
     * minutes.
     */
    public static final ForgeConfigSpec.IntValue CLIMAX_COOLDOWN_TICKS;
    /**
     * Ranges from 0 to 20 food points, and 0 turns the hunger cost off.
     */
    public static final ForgeConfigSpec.IntValue CLIMAX_HUNGER_COST_FOOD_POINTS;
    public static final ForgeConfigSpec.IntValue CLIMAX_BASE_SPRAY_TICKS;
    /**
     * Per the description, this rate is added after the base, so at the default 0.05 every 20
     * operated ticks add one spray tick.
     */
    public static final ForgeConfigSpec.DoubleValue CLIMAX_SPRAY_TICKS_PER_OPERATED_TICK;

    /**
     * Used only at or above the first rating threshold. With ratio 1, a full crank doubles its
     * base capacity, before the MAX_STRESS_CAPACITY cap applies.
     */
    public static final ForgeConfigSpec.DoubleValue PLEASURE_STRESS_RATIO;
    public static final ForgeConfigSpec.DoubleValue MAX_STRESS_CAPACITY;
    /**
     * Sets the capacity factor at zero pleasure, so the lower bound of 0.01 keeps that factor
     * above zero.
     */
    public static final ForgeConfigSpec.DoubleValue UNPLEASED_STRESS_MULTIPLIER;

    /**
     * With the default ratio 3 the height reaches only 3 even at full pleasure, so the default cap
     * of 5 never applies.
     */
    public static final ForgeConfigSpec.DoubleValue SMOKE_HEIGHT_RATIO;
    public static final ForgeConfigSpec.DoubleValue MAX_SMOKE_HEIGHT;

    /**
     * All three thresholds are fractions in 0..1, and nothing here forces them into ascending
     * order. getRating tests the highest threshold first, so if they are out of order, a fraction
     * that meets threshold 3 rates ECSTASY however thresholds 1 and 2 are set.
     */
    public static final ForgeConfigSpec.DoubleValue RATING_THRESHOLD_1;
    public static final ForgeConfigSpec.DoubleValue RATING_THRESHOLD_2;
    /**
     * At the default of 1.0, only full pleasure counts as ECSTASY, and ECSTASY is also what turns
     * on smoke.
     */
    public static final ForgeConfigSpec.DoubleValue RATING_THRESHOLD_3;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("pleasure");
        MAX_PLEASURE = builder
                .comment("Maximum pleasure value")
                .defineInRange("maxPleasure", 100.0D, 1.0D, 10000.0D);
        PLEASURE_GAIN_PER_TURN = builder
                .comment("Pleasure gained per successful hand crank turn")
                .defineInRange("pleasureGainPerTurn", 2.5D, 0.1D, 1000.0D);
        PLEASURE_DECAY_PER_TICK = builder
                .comment("Pleasure decay per tick when not actively cranking")
                .defineInRange("pleasureDecayPerTick", 0.5D, 0.0D, 100.0D);
        PLEASURE_TRIGGER_BLACKLIST = builder
                .comment("Item registry IDs blacklisted from triggering pleasure growth. "
                        + "If the player's main hand or off hand holds an item in this list, "
                        + "pleasure will not grow, real-player window will not be set, "
                        + "and climax will not start. Default includes Create's Extendo Grip.")
                .defineList("pleasureTriggerBlacklist", List.of("create:extendo_grip"),
                        entry -> entry instanceof String);
        builder.pop();

        builder.push("climax");
        CLIMAX_COOLDOWN_TICKS = builder
                .comment("Cooldown ticks after climax; crank cannot be used during this period (20 ticks = 1 second)")
                .defineInRange("climaxCooldownTicks", 200, 1, 120000);
        CLIMAX_HUNGER_COST_FOOD_POINTS = builder
                .comment("Hunger food points subtracted from the player on climax. 1 icon = 2 points. Range 0..20.")
                .defineInRange("climaxHungerCostFoodPoints", 6, 0, 20);
        CLIMAX_BASE_SPRAY_TICKS = builder
                .comment("Base spray ticks on climax (20 ticks = 1 second)")
                .defineInRange("climaxBaseSprayTicks", 20, 1, 1200);
        CLIMAX_SPRAY_TICKS_PER_OPERATED_TICK = builder
                .comment("Additional spray ticks per operated pleasure tick (added after base)")
                .defineInRange("climaxSprayTicksPerOperatedTick", 0.05D, 0.0D, 1.0D);
        builder.pop();

        builder.push("stress");
        PLEASURE_STRESS_RATIO = builder
                .comment("Stress multiplier ratio: effectiveCapacity = baseCapacity * (1 + pleasure/maxPleasure * ratio)")
                .defineInRange("pleasureStressRatio", 1.0D, 0.0D, 100.0D);
        MAX_STRESS_CAPACITY = builder
                .comment("Maximum stress capacity the hand crank can provide regardless of pleasure")
                .defineInRange("maxStressCapacity", 32.0D, 1.0D, 100000.0D);
        UNPLEASED_STRESS_MULTIPLIER = builder
                .comment("Stress capacity multiplier when pleasure fraction is 0 (机魂不悦); linearly increases to 1.0 at first rating threshold")
                .defineInRange("unpleasedStressMultiplier", 0.5D, 0.01D, 1.0D);
        builder.pop();

        builder.push("smoke");
        SMOKE_HEIGHT_RATIO = builder
                .comment("Smoke height multiplier: smokeHeight = min(maxSmokeHeight, (pleasure/maxPleasure) * ratio)")
                .defineInRange("smokeHeightRatio", 3.0D, 0.0D, 100.0D);
        MAX_SMOKE_HEIGHT = builder
                .comment("Maximum smoke particle height above the crank")
                .defineInRange("maxSmokeHeight", 5.0D, 0.0D, 100.0D);
        builder.pop();

        builder.push("rating");
        RATING_THRESHOLD_1 = builder
                .comment("Pleasure fraction for '机魂小悦' (Machine Spirit Slightly Pleased)")
                .defineInRange("ratingThreshold1", 0.25D, 0.0D, 1.0D);
        RATING_THRESHOLD_2 = builder
                .comment("Pleasure fraction for '机魂大悦' (Machine Spirit Greatly Pleased)")
                .defineInRange("ratingThreshold2", 0.60D, 0.0D, 1.0D);
        RATING_THRESHOLD_3 = builder
                .comment("Pleasure fraction for '陷入高潮' (Machine Spirit in Ecstasy)")
                .defineInRange("ratingThreshold3", 1.0D, 0.0D, 1.0D);
        builder.pop();

        // Builds the spec after every define, so each value above belongs to it.
        SPEC = builder.build();
    }

    /**
     * The private constructor leaves the class with only static access.
     */
    private Config() {
    }
}
