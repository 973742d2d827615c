/*
 * Maps a pleasure amount and its maximum to a four-level rating, an effective stress capacity and
 * a smoke height, all driven by the fraction pleasure / maxPleasure. Config values are read on
 * every call and nothing is cached, so edited settings apply on the next call. Rating pairs each
 * level with a translation key, display text and chat color.
 */
package com.renrevik.tmsip;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.Mth;

public final class PleasureData {

    public enum Rating {
        UNPLEASED(0, "tmsip.rating.unpleased", "机魂不悦"),
        SLIGHTLY_PLEASED(1, "tmsip.rating.slightly_pleased", "机魂小悦"),
        GREATLY_PLEASED(2, "tmsip.rating.greatly_pleased", "机魂大悦"),
        ECSTASY(3, "tmsip.rating.ecstasy", "陷入高潮");

        private final int level;
        private final String langKey;
        private final String chinese;

        Rating(int level, String langKey, String chinese) {
            this.level = level;
            this.langKey = langKey;
            this.chinese = chinese;
        }

        public int level() {
            return this.level;
        }

        public String langKey() {
            return this.langKey;
        }

        public String chinese() {
            return this.chinese;
        }

        public MutableComponent toComponent() {
            return Component.m_237115_(this.langKey);
        }

        public ChatFormatting getColor() {
            return switch (this) {
                case UNPLEASED -> ChatFormatting.DARK_GRAY;
                case SLIGHTLY_PLEASED -> ChatFormatting.GREEN;
                case GREATLY_PLEASED -> ChatFormatting.YELLOW;
                case ECSTASY -> ChatFormatting.GOLD;
            };
        }
    }

    /**
     * Returns UNPLEASED when maxPleasure is 0 or less, which avoids a division by zero. Example:
     * 60 of 100 gives 0.6, which meets the default t2 of 0.60, so the result is GREATLY_PLEASED.
     */
    public static Rating getRating(float pleasure, float maxPleasure) {
        if (maxPleasure <= 0.0F) {
            return Rating.UNPLEASED;
        }
        float fraction = pleasure / maxPleasure;
        double t3 = Config.RATING_THRESHOLD_3.get();
        double t2 = Config.RATING_THRESHOLD_2.get();
        double t1 = Config.RATING_THRESHOLD_1.get();
        if (fraction >= t3) {
            return Rating.ECSTASY;
        }
        if (fraction >= t2) {
            return Rating.GREATLY_PLEASED;
        }
        if (fraction >= t1) {
            return Rating.SLIGHTLY_PLEASED;
        }
        return Rating.UNPLEASED;
    }

    /**
     * Example with base 16, pleasure 50 of 100 and ratio 1: 16 × 1.5 = 24, which stays under the
     * default cap of 32. The factor steps at t1, from about 1.0 just below it to 1 + t1 × ratio at
     * it, which is 1.25 with the defaults.
     */
    public static float calculateEffectiveCapacity(float baseCapacity, float pleasure, float maxPleasure) {
        double maxCap = Config.MAX_STRESS_CAPACITY.get();
        double ratio = Config.PLEASURE_STRESS_RATIO.get();
        double t1 = Config.RATING_THRESHOLD_1.get();
        double unpleased = Config.UNPLEASED_STRESS_MULTIPLIER.get();
        float fraction = maxPleasure > 0.0F ? pleasure / maxPleasure : 0.0F;
        float eff;
        if (fraction < t1) {
            // linear scale from unpleased multiplier up to 1.0 as fraction approaches t1
            float t = t1 > 0.0 ? Math.min(fraction / (float) t1, 1.0F) : 1.0F;
            eff = baseCapacity * Mth.m_14179_(t, (float) unpleased, 1.0F);
        } else {
            eff = baseCapacity * (1.0F + fraction * (float) ratio);
        }
        return Math.min(eff, (float) maxCap);
    }

    /**
     * Example: 50 of 100 with ratio 3 gives a height of 1.5, which min then caps at
     * maxSmokeHeight. A zero or negative maximum gives a height of 0.
     */
    public static float calculateSmokeHeight(float pleasure, float maxPleasure) {
        double maxH = Config.MAX_SMOKE_HEIGHT.get();
        double ratio = Config.SMOKE_HEIGHT_RATIO.get();
        float fraction = maxPleasure > 0.0F ? pleasure / maxPleasure : 0.0F;
        float h = fraction * (float) ratio;
        return Math.min(h, (float) maxH);
    }

    public static boolean shouldSpawnSmoke(float pleasure, float maxPleasure) {
        return getRating(pleasure, maxPleasure) == Rating.ECSTASY;
    }

    private PleasureData() {
    }
}
