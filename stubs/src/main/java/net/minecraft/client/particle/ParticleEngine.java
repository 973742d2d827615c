// Stand-in of Minecraft's ParticleEngine: the registered provider of each particle type.
package net.minecraft.client.particle;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public final class ParticleEngine {

    public static final Map<ParticleType<?>, ParticleProvider<?>> PROVIDERS = new HashMap<>();

    public interface SpriteParticleRegistration<T extends ParticleOptions> {

        ParticleProvider<T> create(SpriteSet sprites);
    }
}
