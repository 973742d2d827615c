/*
 * Mod entry point: the constructor hooks the mod's particle type register to the mod event bus and
 * registers Config.SPEC as the tmsip common config.
 */
package com.renrevik.tmsip;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("tmsip")
public final class TheMachineSpiritispleased {

    public TheMachineSpiritispleased() {
        ModParticles.PARTICLE_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
