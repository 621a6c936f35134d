/*
 * A stationary mob that acts as a turret on the server. Each tick it counts down its reload and
 * looks up its spell. It then picks the closest eligible target within the spell's range and drops
 * a projectile on it through the spell engine. Then it sets the reload back to 40 ticks. A mortar
 * built with the two-argument constructor has no owner and never fires.
 */
package com.midadex.artificers.entity;

import java.util.Comparator;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.SpellExecution;
import net.spell_engine.internals.delivery.ProjectileLauncher;
import net.spell_engine.internals.target.EntityRelations;
import net.spell_engine.internals.target.SpellTarget;

/**
 * Stays where it was placed and fires its spell at the nearest living entity in the spell's range
 * that its owner may harm, other than its owner's mortars, then reloads for two seconds.
 */
public class MortarEntity extends Mob {
    private static final int RELOAD_TICKS = 40;
    private Player owner;
    private ResourceLocation spellId;
    private SpellExecution.ImpactContext impactContext;
    /**
     * Counts down only on server ticks when there is an owner. While no target is found it keeps
     * falling below zero, so the next target is fired at on the same tick it is found.
     */
    private int reload;

    public MortarEntity(EntityType<?> type, Level world) {
        super(type, world);
    }

    public MortarEntity(EntityType<?> type, Player owner, Level world, ResourceLocation spellId, SpellExecution.ImpactContext impactContext) {
        this(type, world);
        this.owner = owner;
        this.spellId = spellId;
        this.impactContext = impactContext;
    }

    @Override
    public void tick() {
        super.tick();
        // Pre-decrement: after a shot sets 40, ticks 1 to 39 return early, and on the 40th the
        // value reaches 0 and the mortar fires again.
        if (owner == null || level().isClientSide() || --reload > 0) {
            return;
        }
        Optional<Holder.Reference<Spell>> spell = SpellRegistry.from(level()).getHolder(spellId);
        if (spell.isEmpty()) {
            return;
        }
        // Inflating the box by the range only narrows the search; the distance check below trims
        // the corners. With range 10, an entity 10 blocks out on two axes is about 14.1 away and
        // is dropped.
        double range = spell.get().value().range;
        // The owner test compares by reference, so only mortars holding this same Player object
        // are spared.
        level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(range)).stream()
                .filter(target -> target != this && !(target instanceof MortarEntity mortar && mortar.owner == owner) && target.isAlive() && target.position().distanceTo(position()) <= range
                        && EntityRelations.actionAllowed(SpellTarget.FocusMode.AREA, SpellTarget.Intent.HARMFUL, owner, target))
                .min(Comparator.comparingDouble(target -> target.position().distanceTo(position())))
                .ifPresent(target -> {
                    ProjectileLauncher.fallProjectile(level(), owner, target, target.position(), spell.get(), impactContext);
                    // The reload is set only when a shot is made.
                    reload = RELOAD_TICKS;
                });
    }
}
