package net.minecraftforge.fml.config;

// Stand-in of Forge's ModConfig.
public final class ModConfig {

    public enum Type {
        COMMON
    }
}
