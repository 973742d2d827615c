// Stand-in of Forge's RegisterEvent: posted once for each registry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public record RegisterEvent(ResourceKey<?> key, Registry<?> registry) {
}
