package net.minecraft.resources;

// Stand-in of Minecraft's ResourceKey.
public record ResourceKey<T>(ResourceLocation location) {
}
