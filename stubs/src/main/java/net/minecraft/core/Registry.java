// Stand-in of Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {

    private final Map<ResourceLocation, T> entries = new HashMap<>();

    public T register(ResourceLocation id, T value) {
        entries.put(id, value);
        return value;
    }

    /**
     * An unknown id gives null, even where Minecraft's defaulted registries give a default entry.
     */
    public T get(ResourceLocation id) {
        return entries.get(id);
    }

    public ResourceLocation m_7981_(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value)
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
