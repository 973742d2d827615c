// Stand-in of Minecraft's TextureSheetParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends SingleQuadParticle {

    protected TextureAtlasSprite sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected void m_108335_(SpriteSet sprites) {
        this.sprite = sprites.m_213979_(this.f_107223_);
    }

    public void m_108339_(SpriteSet sprites) {
        if (!this.f_107220_) {
            this.sprite = sprites.m_5819_(this.f_107224_, this.f_107225_);
        }
    }
}
