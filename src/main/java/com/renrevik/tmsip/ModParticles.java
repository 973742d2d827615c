/*
 * Registers three simple particle types under the "tmsip" namespace through one deferred register.
 * The suppliers resolve only after registration has run, and the client subscriber then binds each
 * type to a sprite-based factory.
 */
package com.renrevik.tmsip;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.registries.DeferredRegister;

public final class ModParticles {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(Registries.f_256890_, "tmsip");

    public static final Supplier<SimpleParticleType> GEYSER_BASE = PARTICLE_TYPES.register(
            "geyser_base",
            () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> GEYSER_PLUME = PARTICLE_TYPES.register(
            "geyser_plume",
            () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> GEYSER_POOF = PARTICLE_TYPES.register(
            "geyser_poof",
            () -> new SimpleParticleType(false));

    private ModParticles() {
    }
}
