// Stand-in of Minecraft's ClientLevel: particles are made by the provider registered for their
// type and ticked until removed.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {

    public final List<Particle> particles = new ArrayList<>();

    public ClientLevel() {
        super(true);
    }

    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<ParticleOptions> provider =
                (ParticleProvider<ParticleOptions>) ParticleEngine.PROVIDERS.get(options.getType());
        Particle particle = provider == null ? null : provider.m_6966_(options, this, x, y, z, dx, dy, dz);
        // Kept whenever a provider exists; Minecraft may skip particles by distance or the
        // particles setting.
        if (particle != null) {
            particles.add(particle);
        }
    }

    @Override
    public void tick() {
        super.tick();
        particles.forEach(Particle::m_5989_);
        particles.removeIf(p -> !p.m_107276_());
    }
}
