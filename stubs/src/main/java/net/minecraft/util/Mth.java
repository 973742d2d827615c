package net.minecraft.util;

// Stand-in of Minecraft's Mth.
public final class Mth {

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
