/*
 * Carries a spell id and an impact context from the thrower to the place where it lands. A hit on
 * an entity and a hit on a block both call burst with no explicit targets. The impacts therefore
 * spread over the area, not just onto the struck entity, and the projectile is then removed. burst
 * is static and package-visible, so the Mine subclass reuses it with its own target list.
 */
package com.midadex.artificers.entity;

import com.midadex.artificers.Items;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.SpellExecution;
import net.spell_engine.internals.impact.SpellImpacts;

/**
 * Thrown as the bomb item. Where it lands, its spell's impacts fall on what its owner may harm around it.
 */
public class Bomb extends ThrowableItemProjectile {
    /**
     * The search box reaches 2.5 blocks past the bomb's own box on every side, so it is a box and
     * not a sphere.
     */
    private static final double RADIUS = 2.5;
    final ResourceLocation spellId;
    final SpellExecution.ImpactContext impactContext;

    /**
     * Leaves the owner, spell id and impact context null.
     */
    public Bomb(EntityType<?> type, Level world) {
        this(type, null, world, null, null);
    }

    public Bomb(EntityType<?> type, Player owner, Level world, ResourceLocation spellId, SpellExecution.ImpactContext impactContext) {
        super(type, world);
        setOwner(owner);
        this.spellId = spellId;
        this.impactContext = impactContext;
    }

    @Override
    protected Item getDefaultItem() {
        return Items.BOMB;
    }

    @Override
    protected double getDefaultGravity() {
        // Downward speed the bomb loses each tick.
        return 0.03;
    }

    @Override
    protected void onHitEntity(EntityHitResult hitResult) {
        burst(this, (LivingEntity) getOwner(), spellId, impactContext, List.of());
        // Discarded even when burst returns false, so a bomb never stays in the world after a hit.
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult hitResult) {
        burst(this, (LivingEntity) getOwner(), spellId, impactContext, List.of());
        discard();
    }

    /**
     * Performs the spell's impacts on the targets, or, when none are given, on the living entities
     * around the source. False when there is no owner or no such spell.
     */
    static boolean burst(Entity source, LivingEntity owner, ResourceLocation spellId, SpellExecution.ImpactContext impactContext, List<Entity> targets) {
        // The spell is looked up again on every call, in the registry of the source's level.
        Optional<Holder.Reference<Spell>> spell = SpellRegistry.from(source.level()).getHolder(spellId);
        if (owner == null || spell.isEmpty()) {
            return false;
        }
        // A non-empty list is used as given, with no range check. Otherwise every living entity in
        // the box is passed on, including the owner when inside it.
        List<? extends Entity> victims = targets.isEmpty() ? source.level().getEntitiesOfClass(LivingEntity.class, source.getBoundingBox().inflate(RADIUS)) : targets;
        for (Entity victim : victims) {
            // Dead entities are skipped in both the given list and the searched one.
            if (victim.isAlive()) {
                SpellImpacts.performImpacts(source.level(), owner, victim, source, spell.get(), spell.get().value().impacts, impactContext);
            }
        }
        return true;
    }
}
