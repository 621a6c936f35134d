// Stand-in for Spell Engine's impacts: damage scaled by power, status effects and custom impacts, on targets the caster may harm.
package net.spell_engine.internals.impact;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellHandlers;
import net.spell_engine.internals.SpellExecution;
import net.spell_engine.internals.target.EntityRelations;
import net.spell_engine.internals.target.SpellTarget;
import net.spell_power.api.SpellPower;

public class SpellImpacts {
    public static boolean performImpacts(Level world, LivingEntity caster, Entity target, Entity aoeSource, Holder<Spell> spell, List<Spell.Impact> impacts, SpellExecution.ImpactContext context) {
        // Here every impact is checked as harmful, status effects included. Spell Engine checks
        // each impact's own intent.
        if (!EntityRelations.actionAllowed(SpellTarget.FocusMode.AREA, SpellTarget.Intent.HARMFUL, caster, target)) return false;
        SpellPower.Result power = context.power() != null ? context.power() : SpellPower.getSpellPower(spell.value().school, caster);
        boolean performed = false;
        for (Spell.Impact impact : impacts) {
            switch (impact.type) {
                case DAMAGE -> performed |= target instanceof LivingEntity living
                        && living.hurt(new DamageSource(spell.value().school.damageType, caster), (float) (impact.amount * power.baseValue() * context.channel()));
                case STATUS_EFFECT -> performed |= target instanceof LivingEntity living
                        && living.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.getHolder(ResourceLocation.parse(impact.effect)).orElseThrow(), impact.duration, impact.amplifier));
                case CUSTOM -> performed |= SpellHandlers.customImpact.get(ResourceLocation.parse(impact.handler)).onSpellImpact(spell, power, caster, target, context).success();
            }
        }
        return performed;
    }
}
