// Stand-in for Minecraft's AbstractArrow: flies each tick and hurts the living entity it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;

    protected AbstractArrow(EntityType<?> type, Level level) { super(type, level); }

    @Override
    public void tick() {
        super.tick();
        fly();
    }

    public double getBaseDamage() { return baseDamage; }
    public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        // Minecraft scales this damage by the arrow's speed and can add a critical bonus. The stub
        // deals the base damage unchanged.
        if (result.getEntity() instanceof LivingEntity target) target.hurt(new DamageSource(DamageTypes.ARROW, getOwner()), (float) baseDamage);
        discard();
    }
    @Override
    protected void onHitBlock(BlockHitResult result) { discard(); }
}
