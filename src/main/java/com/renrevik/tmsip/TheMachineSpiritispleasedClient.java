/*
 * Client-only subscriber on the mod event bus. When Forge fires the particle-provider event, it
 * binds each of the three particle types from ModParticles to a factory that receives that type's
 * sprite set; the client setup handler does nothing.
 */
package com.renrevik.tmsip;

import com.renrevik.tmsip.particle.GeyserBaseParticle;
import com.renrevik.tmsip.particle.GeyserPlumeParticle;
import com.renrevik.tmsip.particle.GeyserPoofParticle;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "tmsip", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class TheMachineSpiritispleasedClient {

    private TheMachineSpiritispleasedClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
    }

    @SubscribeEvent
    public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
        // get() succeeds here because registry entries already exist when Forge fires this event.
        event.registerSpriteSet(ModParticles.GEYSER_BASE.get(), GeyserBaseParticle.Provider::new);
        event.registerSpriteSet(ModParticles.GEYSER_PLUME.get(), GeyserPlumeParticle.Provider::new);
        event.registerSpriteSet(ModParticles.GEYSER_POOF.get(), GeyserPoofParticle.Provider::new);
    }
}
