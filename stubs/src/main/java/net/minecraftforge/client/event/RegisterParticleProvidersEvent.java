// Stand-in of Forge's RegisterParticleProvidersEvent: the sprite set comes from the type's particle
// definition, whose textures must exist.
package net.minecraftforge.client.event;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class RegisterParticleProvidersEvent {

    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type,
                                                              ParticleEngine.SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.m_7981_(type);
        String definition = "assets/" + id.namespace() + "/particles/" + id.path() + ".json";
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        // The definition is read and each texture checked now, throwing if one is missing;
        // Minecraft fills sprite sets later, on resource reload.
        for (Object name : (List<?>) new Gson().fromJson(new InputStreamReader(Objects.requireNonNull(
                ClassLoader.getSystemResourceAsStream(definition), "Missing " + definition)), Map.class).get("textures")) {
            ResourceLocation texture = new ResourceLocation(name.toString());
            if (ClassLoader.getSystemResource("assets/" + texture.namespace() + "/textures/particle/" + texture.path() + ".png") == null) {
                throw new IllegalStateException("Missing texture " + texture + " of " + definition);
            }
            sprites.add(new TextureAtlasSprite(texture));
        }
        ParticleEngine.PROVIDERS.put(type, registration.create(new SpriteSet(sprites)));
    }
}
