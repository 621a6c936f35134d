// Stand-in for Spell Power's SpellSchool: an attribute, a damage type and extra power sources.
package net.spell_power.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class SpellSchool {
    public final Archetype archetype;
    public final ResourceLocation id;
    public final int color;
    public final ResourceKey<DamageType> damageType;
    public final Holder<Attribute> attributeEntry;
    final List<Function<QueryArgs, Double>> powerSources = new ArrayList<>();

    public SpellSchool(Archetype archetype, ResourceLocation id, int color, ResourceKey<DamageType> damageType, Holder<Attribute> attributeEntry) {
        this.archetype = archetype; this.id = id; this.color = color; this.damageType = damageType; this.attributeEntry = attributeEntry;
    }

    /** The stand-in knows one trait, power, and adds each source to it. */
    public void addSource(Trait trait, Apply apply, Function<QueryArgs, Double> source) { powerSources.add(source); }

    public enum Archetype { ARCHERY, MAGIC }
    public enum Trait { POWER }
    public enum Apply { ADD }
    public record QueryArgs(LivingEntity entity) { }
}
