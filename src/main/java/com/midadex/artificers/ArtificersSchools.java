/*
 * Defines three archery-archetype spell schools for fire, frost and arcane ranged gadgets. All
 * three deal magic damage and are tied to the physical-ranged attribute entry. The static fields
 * are built at class load, before register runs, even though they are declared below it. register
 * gives each school a power source and then registers it.
 */
package com.midadex.artificers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageTypes;
import net.spell_engine.api.spell.ExternalSpellSchools;
import net.spell_power.api.SpellPower;
import net.spell_power.api.SpellSchool;
import net.spell_power.api.SpellSchools;

public class ArtificersSchools {
    public static void register(){



        // Power is added from the entity's base spell power in the matching existing school; for
        // example, 6 frost power contributes 6 to RANGED_FROST power. For each school,
        // configureAsMagic runs before register.
        RANGED_FROST.addSource(SpellSchool.Trait.POWER, SpellSchool.Apply.ADD, (queryArgs) -> {
            return SpellPower.getSpellPower(SpellSchools.FROST, queryArgs.entity()).baseValue();
        });
        SpellSchools.configureAsMagic(RANGED_FROST);
        SpellSchools.register(RANGED_FROST);
        RANGED_ARCANE.addSource(SpellSchool.Trait.POWER, SpellSchool.Apply.ADD, (queryArgs) -> {
            return SpellPower.getSpellPower(SpellSchools.ARCANE, queryArgs.entity()).baseValue();
        });
        SpellSchools.configureAsMagic(RANGED_ARCANE);
        SpellSchools.register(RANGED_ARCANE);
        RANGED_FIRE.addSource(SpellSchool.Trait.POWER, SpellSchool.Apply.ADD, (queryArgs) -> {
            return SpellPower.getSpellPower(SpellSchools.FIRE, queryArgs.entity()).baseValue();
        });
        SpellSchools.configureAsMagic(RANGED_FIRE);
        SpellSchools.register(RANGED_FIRE);
    }
    public static SpellSchool RANGED_FIRE = new SpellSchool(SpellSchool.Archetype.ARCHERY,
            ResourceLocation.fromNamespaceAndPath("spell_power","ranged_gadget_fire"),
            0xB3B3B3,
            DamageTypes.MAGIC,
            ExternalSpellSchools.PHYSICAL_RANGED.attributeEntry);
    public static SpellSchool RANGED_FROST = new SpellSchool(SpellSchool.Archetype.ARCHERY,
            ResourceLocation.fromNamespaceAndPath("spell_power","ranged_gadget_frost"),
            0xB3B3B3,
            DamageTypes.MAGIC,
            ExternalSpellSchools.PHYSICAL_RANGED.attributeEntry);
    public static SpellSchool RANGED_ARCANE = new SpellSchool(SpellSchool.Archetype.ARCHERY,
            ResourceLocation.fromNamespaceAndPath("spell_power","ranged_gadget_arcane"),
            0xB3B3B3,
            DamageTypes.MAGIC,
            ExternalSpellSchools.PHYSICAL_RANGED.attributeEntry);


}
