// Stand-in for Minecraft's registries: ids to values, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new LinkedHashMap<>();

    public Registry(ResourceKey<Registry<T>> key) { this.key = key; }

    public ResourceKey<Registry<T>> key() { return key; }

    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        registerForHolder(registry, id, value);
        return value;
    }

    public static <T> T register(Registry<? super T> registry, ResourceKey<T> key, T value) {
        return register(registry, key.location(), value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + registry.key.location());
        Holder.Reference<T> holder = new Holder.Reference<>(id, value);
        registry.byId.put(id, holder);
        // A value registered under a second id is not rejected; its newer holder replaces the old
        // one in byValue, so getKey and wrapAsHolder give the newer id, whereas vanilla throws on
        // a duplicate value.
        registry.byValue.put(value, holder);
        return holder;
    }

    public T get(ResourceLocation id) { Holder.Reference<T> h = byId.get(id); return h == null ? null : h.value(); }
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    public Holder.Reference<T> wrapAsHolder(T value) { return byValue.get(value); }
    public ResourceLocation getKey(T value) { Holder.Reference<T> h = byValue.get(value); return h == null ? null : h.id(); }
    public Stream<T> stream() { return byValue.keySet().stream(); }
    public Iterable<ResourceLocation> keySet() { return byId.keySet(); }
}
