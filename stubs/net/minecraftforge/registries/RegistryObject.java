// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

public record RegistryObject<T>(Map<ResourceLocation, T> registry, ResourceLocation id) {

    public T get() {
        return Objects.requireNonNull(registry.get(id), () -> "Registry Object not present: " + id);
    }
}
