// Stand-in of Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Registries {

    /**
     * Unlike Minecraft's registry keys, this one lacks the root registry name.
     */
    public static final ResourceKey<Registry<ParticleType<?>>> f_256890_ =
            new ResourceKey<>(new ResourceLocation("particle_type"));
}
