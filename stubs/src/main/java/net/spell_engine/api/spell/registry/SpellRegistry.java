// Stand-in for Spell Engine's spell registry: each spell is read from data/<ns>/spell/<path>.json on the class path.
package net.spell_engine.api.spell.registry;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.spell_engine.api.spell.Spell;
import net.spell_power.api.SpellSchool;
import net.spell_power.api.SpellSchools;

public class SpellRegistry {
    private static final SpellRegistry INSTANCE = new SpellRegistry();
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(SpellSchool.class, (JsonDeserializer<SpellSchool>) (json, type, context) -> SpellSchools.getSchool(ResourceLocation.parse(json.getAsString())))
            .create();
    private final Map<ResourceLocation, Optional<Holder.Reference<Spell>>> holders = new HashMap<>();

    /**
     * The level is ignored: every level shares one lazily filled set of spells read from class
     * path files, whereas Spell Engine takes spells from the level's registries.
     */
    public static SpellRegistry from(Level level) { return INSTANCE; }

    public Spell get(ResourceLocation id) { return getHolder(id).map(Holder::value).orElse(null); }

    public synchronized Optional<Holder.Reference<Spell>> getHolder(ResourceLocation id) {
        return holders.computeIfAbsent(id, key -> {
            String path = "data/" + key.getNamespace() + "/spell/" + key.getPath() + ".json";
            try (InputStream in = SpellRegistry.class.getClassLoader().getResourceAsStream(path)) {
                return in == null ? Optional.empty() : Optional.of(new Holder.Reference<>(key, GSON.fromJson(new InputStreamReader(in), Spell.class)));
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read spell " + path, e);
            }
        });
    }
}
