package net.minecraft.core.particles;

// Stand-in of Minecraft's ParticleType; the particle limiter is not modelled.
public abstract class ParticleType<T extends ParticleOptions> {

    protected ParticleType(boolean overrideLimiter) {
    }
}
