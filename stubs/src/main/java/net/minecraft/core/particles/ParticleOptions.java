package net.minecraft.core.particles;

// Stand-in of Minecraft's ParticleOptions.
public interface ParticleOptions {

    ParticleType<?> getType();
}
