package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

// Stand-in of Minecraft's TextureAtlasSprite: only the texture's name, nothing is drawn.
public record TextureAtlasSprite(ResourceLocation name) {
}
