/*
 * Puff particle: the constructor copies the velocity, sets f_107226_ to 0.0F and f_107225_ to 10
 * plus a random m_188503_(6) draw, and passes the SpriteSet to m_108335_ once. Each tick, after
 * the inherited m_5989_, f_107663_ grows by 5% and f_107230_ is recomputed from f_107224_ and
 * f_107225_.
 */
package com.renrevik.tmsip.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A puff around the crank: it drifts slowly, swells and fades out.
 */
public class GeyserPoofParticle extends TextureSheetParticle {

    protected GeyserPoofParticle(ClientLevel level, double x, double y, double z,
                                 double dx, double dy, double dz, SpriteSet sprites) {
        super(level, x, y, z);
        this.f_107215_ = dx;
        this.f_107216_ = dy;
        this.f_107217_ = dz;
        this.f_107226_ = 0.0F;
        this.f_107225_ = 10 + this.f_107223_.m_188503_(6);
        this.m_108335_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Growth compounds: after 10 ticks f_107663_ is about 1.63 times its start, and after 15
        // it is about 2.08 times.
        this.f_107663_ *= 1.05F;
        // The float cast avoids integer division; f_107225_ 12 with f_107224_ 3 gives 0.75.
        this.f_107230_ = 1.0F - (float) this.f_107224_ / this.f_107225_;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double dx, double dy, double dz) {
            return new GeyserPoofParticle(level, x, y, z, dx, dy, dz, this.sprites);
        }
    }
}
