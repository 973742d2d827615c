// Stand-in of Forge's ModLoadingContext: the registered configs by file name.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {

    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    String activeModId;
    final Map<String, ForgeConfigSpec> configs = new HashMap<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * Only records the spec; no config file is read or written.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(activeModId + "-" + type.name().toLowerCase() + ".toml", spec);
    }
}
