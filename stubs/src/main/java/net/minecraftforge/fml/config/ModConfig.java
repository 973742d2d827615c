// Stand-in of Forge's ModConfig.
package net.minecraftforge.fml.config;

public final class ModConfig {

    public enum Type {
        COMMON
    }
}
