/*
 * Rising plume particle: the constructor copies the velocity, sets f_107226_ to 0.0F and f_107225_
 * to 20 plus a random m_188503_(10) draw, and keeps the SpriteSet. Each tick, after the inherited
 * m_5989_, it calls m_108339_ again and recomputes f_107230_ from f_107224_ and f_107225_.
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
 * The rising column: no gravity, so it keeps climbing while it runs through its sprites and fades.
 */
public class GeyserPlumeParticle extends TextureSheetParticle {

    /**
     * Kept because m_5989_ needs it on every tick; the base and poof particles only use it in
     * their constructors.
     */
    private final SpriteSet sprites;

    protected GeyserPlumeParticle(ClientLevel level, double x, double y, double z,
                                  double dx, double dy, double dz, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.f_107215_ = dx;
        this.f_107216_ = dy;
        this.f_107217_ = dz;
        this.f_107226_ = 0.0F;
        this.f_107225_ = 20 + this.f_107223_.m_188503_(10);
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.sprites);
        // The float cast matters: int division would give 0 until the last tick and leave
        // f_107230_ at 1; f_107225_ 25 with f_107224_ 10 gives 1 - 0.4 = 0.6.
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
            return new GeyserPlumeParticle(level, x, y, z, dx, dy, dz, this.sprites);
        }
    }
}
