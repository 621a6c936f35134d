// Stand-in for Minecraft's tags; members are read from data/<ns>/tags/<registry>/<path>.json on the class path.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
        return new TagKey<>(registryKey.location(), location);
    }

    public boolean contains(ResourceLocation id) {
        return MEMBERS.computeIfAbsent(this, TagKey::load).contains(id);
    }

    private static Set<ResourceLocation> load(TagKey<?> tag) {
        Set<ResourceLocation> ids = new HashSet<>();
        String path = "data/" + tag.location.getNamespace() + "/tags/" + tag.registry.getPath() + "/" + tag.location.getPath() + ".json";
        try {
            Enumeration<URL> files = TagKey.class.getClassLoader().getResources(path);
            while (files.hasMoreElements()) {
                try (InputStreamReader reader = new InputStreamReader(files.nextElement().openStream())) {
                    // Each entry is read as a plain id, so "replace", "#" tag references and
                    // object entries are not resolved as in Minecraft; an object entry makes
                    // getAsString throw, which ends as IllegalStateException.
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        ids.add(ResourceLocation.parse(value.getAsString()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read tag " + path, e);
        }
        return ids;
    }
}
