package com.midadex.artificers.entity;

import com.midadex.artificers.Items;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.spell_engine.internals.SpellExecution;

/**
 * Thrown as the mine item, like a bomb, it stays where it lands until it is set off.
 */
public class Mine extends Bomb {
    /**
     * Set only by a block hit and never cleared.
     */
    private boolean landed;

    public Mine(EntityType<?> type, Level world) {
        super(type, world);
    }

    public Mine(EntityType<?> type, Player owner, Level world, ResourceLocation spellId, SpellExecution.ImpactContext impactContext) {
        super(type, owner, world, spellId, impactContext);
    }

    @Override
    protected Item getDefaultItem() {
        return Items.MINE;
    }

    @Override
    protected void onHitEntity(EntityHitResult hitResult) {
    }

    @Override
    protected void onHitBlock(BlockHitResult hitResult) {
        // Stops the mine where it touched the block; only a landed mine can go off.
        setDeltaMovement(Vec3.ZERO);
        landed = true;
    }

    /**
     * A mine that has landed goes off: its spell's impacts on the targets, or on what is around it.
     * Reports whether it went off.
     */
    public boolean perhapsExplode(List<Entity> targets, Player owner) {
        // landed is checked first, so a mine still in the air never calls burst.
        return landed && burst(this, owner, spellId, impactContext, targets);
    }
}
