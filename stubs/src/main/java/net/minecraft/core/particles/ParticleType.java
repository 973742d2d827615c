// Stand-in of Minecraft's ParticleType; the particle limiter is not modelled.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {

    protected ParticleType(boolean overrideLimiter) {
    }
}
