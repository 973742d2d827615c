package net.minecraftforge.client.event;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

// Stand-in of Forge's RegisterParticleProvidersEvent: a sprite set is loaded from the type's
// particle definition, whose textures must exist.
public class RegisterParticleProvidersEvent {

    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type,
                                                              ParticleEngine.SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.m_7981_(type);
        String definition = "assets/" + id.namespace() + "/particles/" + id.path() + ".json";
        List<TextureAtlasSprite> sprites;
        try (InputStream in = ClassLoader.getSystemResourceAsStream(definition)) {
            if (in == null) {
                throw new IllegalStateException("Missing particle definition " + definition);
            }
            List<?> textures = (List<?>) new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class)
                    .get("textures");
            sprites = textures.stream().map(t -> new ResourceLocation(t.toString())).map(t -> {
                if (ClassLoader.getSystemResource("assets/" + t.namespace() + "/textures/particle/" + t.path() + ".png") == null) {
                    throw new IllegalStateException("Missing texture " + t + " in " + definition);
                }
                return new TextureAtlasSprite(t);
            }).toList();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ParticleEngine.PROVIDERS.put(type, registration.create(new SpriteSet(sprites)));
    }
}
