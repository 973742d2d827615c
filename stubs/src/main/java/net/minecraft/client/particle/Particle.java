// Stand-in of Minecraft's Particle: it moves by its velocity, falls by its gravity and is removed
// when its lifetime is up.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {

    protected final RandomSource f_107223_ = new RandomSource();
    protected double f_107212_;
    protected double f_107213_;
    protected double f_107214_;
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    protected int f_107224_;
    protected int f_107225_ = 20;
    protected float f_107226_;
    protected float f_107230_ = 1.0F;
    protected boolean f_107220_;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
    }

    public void m_5989_() {
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }
        this.f_107216_ -= 0.04 * this.f_107226_;
        // Moves straight by the velocity with no block collision, and the 0.98 damping has no
        // ground slowdown, unlike Minecraft.
        this.f_107212_ += this.f_107215_;
        this.f_107213_ += this.f_107216_;
        this.f_107214_ += this.f_107217_;
        this.f_107215_ *= 0.98;
        this.f_107216_ *= 0.98;
        this.f_107217_ *= 0.98;
    }

    public void m_107274_() {
        this.f_107220_ = true;
    }

    public boolean m_107276_() {
        return !this.f_107220_;
    }

    public abstract ParticleRenderType m_7556_();
}
