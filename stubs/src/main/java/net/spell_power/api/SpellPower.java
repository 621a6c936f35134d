// Stand-in for Spell Power's SpellPower: the school's attribute value plus its sources.
package net.spell_power.api;

import java.util.function.Function;

import net.minecraft.world.entity.LivingEntity;

public class SpellPower {
    /**
     * Only the base value is kept here. Spell Power's result also carries critical chance and
     * critical damage.
     */
    public record Result(SpellSchool school, double baseValue) { }

    public static Result getSpellPower(SpellSchool school, LivingEntity entity) {
        double value = entity.getAttributeValue(school.attributeEntry);
        for (Function<SpellSchool.QueryArgs, Double> source : school.powerSources) value += source.apply(new SpellSchool.QueryArgs(entity));
        return new Result(school, value);
    }
}
