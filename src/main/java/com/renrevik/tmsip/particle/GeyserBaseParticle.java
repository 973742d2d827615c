/*
 * Short splash particle: the constructor copies the given velocity, sets f_107226_ to 0.5F, halves
 * f_107663_, sets f_107225_ to 6 plus a random m_188503_(5) draw, and passes the SpriteSet to
 * m_108335_ once without keeping it. Provider builds each particle from its stored SpriteSet and
 * ignores the type argument.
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
 * A small splash at the crank: it hops up and falls back under gravity within half a second.
 */
public class GeyserBaseParticle extends TextureSheetParticle {

    protected GeyserBaseParticle(ClientLevel level, double x, double y, double z,
                                 double dx, double dy, double dz, SpriteSet sprites) {
        super(level, x, y, z);
        this.f_107215_ = dx;
        this.f_107216_ = dy;
        this.f_107217_ = dz;
        // Nonzero here, while the plume and poof particles set 0.0F.
        this.f_107226_ = 0.5F;
        this.f_107663_ *= 0.5F;
        this.f_107225_ = 6 + this.f_107223_.m_188503_(5);
        this.m_108335_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        // The plume and poof return f_107431_; only those two change f_107230_ as they tick.
        return ParticleRenderType.f_107430_;
    }

    public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double dx, double dy, double dz) {
            return new GeyserBaseParticle(level, x, y, z, dx, dy, dz, this.sprites);
        }
    }
}
