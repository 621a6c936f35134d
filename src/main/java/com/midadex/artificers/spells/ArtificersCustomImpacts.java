/*
 * Provides a custom spell impact registered as "artificers:delay_refresh". On impact, it waits 10
 * ticks and then checks whether the target is gone or dying. If so, it clears the cooldown of the
 * "lights_out" spell, plays a bell sound at the caster and, when the caster is a player, casts the
 * same spell again. The handler can be found by its ID only after registerImpacts has run.
 */
package com.midadex.artificers.spells;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellHandlers;
import net.spell_engine.api.spell.fx.Sound;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.SpellExecution;
import net.spell_engine.internals.casting.SpellCast;
import net.spell_engine.internals.casting.SpellCasterEntity;
import net.spell_engine.internals.target.SpellTarget;
import net.spell_engine.utils.SoundHelper;
import net.spell_engine.utils.WorldScheduler;
import net.spell_power.api.SpellPower;

import org.jetbrains.annotations.Nullable;

public class ArtificersCustomImpacts {

    public static class DelayRefresh implements SpellHandlers.CustomImpact {
        @Override
        public SpellHandlers.ImpactResult onSpellImpact(Holder<Spell> spellEntry, SpellPower.Result power, LivingEntity caster, @Nullable Entity target, SpellExecution.ImpactContext context) {

            ((WorldScheduler)caster.level()).schedule(10,()->{
                // A null target counts as gone, so losing the target also triggers the refresh.
                // For living entities, isDeadOrDying also catches those at zero health that are
                // still in the world.
                if(target == null||!target.isAlive()||target instanceof LivingEntity livingEntity&&livingEntity.isDeadOrDying()) {
                    ((SpellCasterEntity) caster).getCooldownManager().set(SpellRegistry.from(caster.level()).getHolder(ResourceLocation.fromNamespaceAndPath("artificers", "lights_out")).get(), 0, true);
                    SoundHelper.playSound(caster.level(), caster, new Sound(SoundEvents.BELL_BLOCK.getLocation()));

                    if(caster instanceof Player player){
                        // Casts the same spell entry again with the caster as its only target.
                        SpellExecution.performSpell(caster.level(),player,spellEntry, SpellTarget.SearchResult.of(List.of(caster)), SpellCast.Action.RELEASE,1);

                    }
                }

            });
            // This result is returned at once, before the delayed check runs.
            return new SpellHandlers.ImpactResult(
                    true, false
            );
        }
    }
    public static void registerImpacts(){
        SpellHandlers.registerCustomImpact(ResourceLocation.fromNamespaceAndPath("artificers","delay_refresh"), new DelayRefresh());

    }
}
