/*
 * A stationary, non-living entity. On each server tick it checks the living entities that overlap
 * its own bounding box, with no extra reach. The spell is looked up every tick; if it is missing,
 * nothing is hit and the trap stays. Only the first eligible entity takes the impacts, then the
 * trap discards itself. Several entities stepping in together still spring it only once.
 */
package com.midadex.artificers.entity;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.SpellExecution;
import net.spell_engine.internals.impact.SpellImpacts;
import net.spell_engine.internals.target.EntityRelations;
import net.spell_engine.internals.target.SpellTarget;

/**
 * Sits where it was placed. The first living entity that its owner may harm and that walks into it
 * takes the spell's impacts, and the trap is spent.
 */
public class Trap extends Entity {
    private Player owner;
    private ResourceLocation spellId;
    private SpellExecution.ImpactContext impactContext;

    public Trap(EntityType<?> type, Level world) {
        super(type, world);
    }

    public Trap(EntityType<?> type, Player owner, Level world, ResourceLocation spellId, SpellExecution.ImpactContext impactContext) {
        this(type, world);
        this.owner = owner;
        this.spellId = spellId;
        this.impactContext = impactContext;
    }

    /**
     * Null for a trap built with the two-argument constructor.
     */
    public Player getOwner() {
        return owner;
    }

    @Override
    public void tick() {
        super.tick();
        // A trap without an owner never springs, and client ticks are skipped, so impacts run only
        // on the server.
        if (owner == null || level().isClientSide()) {
            return;
        }
        Optional<Holder.Reference<Spell>> spell = SpellRegistry.from(level()).getHolder(spellId);
        for (LivingEntity target : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox())) {
            if (spell.isPresent() && target.isAlive() && EntityRelations.actionAllowed(SpellTarget.FocusMode.AREA, SpellTarget.Intent.HARMFUL, owner, target)) {
                SpellImpacts.performImpacts(level(), owner, target, this, spell.get(), spell.get().value().impacts, impactContext);
                discard();
                // Returning right after discard stops a second entity from being hit in the same
                // tick.
                return;
            }
        }
    }
}
