// Stand-in of Minecraft's TextureAtlasSprite: only the texture's name, nothing is drawn.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) {
}
