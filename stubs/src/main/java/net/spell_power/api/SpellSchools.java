// Stand-in for Spell Power's school registry and its magic schools.
package net.spell_power.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.spell_engine.api.spell.ExternalSpellSchools;

@EventBusSubscriber(modid = "spell_power", bus = EventBusSubscriber.Bus.MOD)
public class SpellSchools {
    private static final Map<ResourceLocation, SpellSchool> SCHOOLS = new LinkedHashMap<>();
    public static final SpellSchool ARCANE = register(magic("arcane"));
    public static final SpellSchool FIRE = register(magic("fire"));
    public static final SpellSchool FROST = register(magic("frost"));
    public static final SpellSchool PHYSICAL_RANGED = register(ExternalSpellSchools.PHYSICAL_RANGED);

    private static SpellSchool magic(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("spell_power", name);
        Holder<Attribute> attribute = Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, id, new Attribute("attribute.name.spell_power." + name, 0) { });
        return new SpellSchool(SpellSchool.Archetype.MAGIC, id, 0, DamageTypes.MAGIC, attribute);
    }

    /** Players get the magic schools' attributes. */
    @SubscribeEvent
    public static void addAttributes(EntityAttributeModificationEvent event) {
        for (SpellSchool school : List.of(ARCANE, FIRE, FROST)) event.add(EntityType.PLAYER, school.attributeEntry);
    }

    public static SpellSchool register(SpellSchool school) { SCHOOLS.put(school.id, school); return school; }
    /** The stand-in has no critical strikes, so a magic school needs nothing more. */
    public static void configureAsMagic(SpellSchool school) { }
    public static SpellSchool getSchool(ResourceLocation id) { return SCHOOLS.get(id); }
}
