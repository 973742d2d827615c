// Stand-in of Minecraft's SpriteSet: the sprites named by a particle definition.
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

public class SpriteSet {

    private final List<TextureAtlasSprite> sprites;

    public SpriteSet(List<TextureAtlasSprite> sprites) {
        this.sprites = sprites;
    }

    public TextureAtlasSprite m_5819_(int age, int lifetime) {
        // A lifetime below one counts as one in this stub; Minecraft divides by the lifetime
        // unguarded.
        return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime));
    }

    public TextureAtlasSprite m_213979_(RandomSource random) {
        return sprites.get(random.m_188503_(sprites.size()));
    }
}
