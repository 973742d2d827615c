// Stand-in of Minecraft's ParticleRenderType.
package net.minecraft.client.particle;

public final class ParticleRenderType {

    /**
     * Bare markers; no rendering.
     */
    public static final ParticleRenderType f_107430_ = new ParticleRenderType();
    public static final ParticleRenderType f_107431_ = new ParticleRenderType();
}
