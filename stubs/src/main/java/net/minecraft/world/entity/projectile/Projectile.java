// Stand-in for Minecraft's Projectile: an owner, and the flight by velocity and gravity, with hits on blocks and living entities, that thrown projectiles and arrows run each tick.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<?> type, Level level) { super(type, level); }

    public Entity getOwner() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // Minecraft adds random spread scaled by inaccuracy and turns the projectile to face its
        // flight. This stub ignores inaccuracy and only sets the velocity.
        setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity));
    }
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        // Minecraft also adds roll to the pitch and adds the shooter's own movement to the
        // velocity. Here, roll and the shooter's motion are ignored.
        Vec3 direction = Vec3.directionFromRotation(xRot, yRot);
        shoot(direction.x, direction.y, direction.z, velocity, inaccuracy);
    }
    protected double getDefaultGravity() { return 0.05; }

    /** A projectile at rest stays put; else it flies and hits the nearest living entity or block on its way. */
    protected void fly() {
        if (getDeltaMovement().equals(Vec3.ZERO)) return;
        Vec3 from = position();
        Vec3 to = from.add(getDeltaMovement());
        BlockHitResult block = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (block.getType() == HitResult.Type.BLOCK) to = block.getLocation();
        Entity hit = null;
        Vec3 hitPoint = null;
        for (Entity entity : level().getEntities(this, getBoundingBox().expandTowards(getDeltaMovement()).inflate(1))) {
            if (entity == owner || !(entity instanceof LivingEntity) || !entity.isAlive()) continue;
            Vec3 point = entity.getBoundingBox().inflate(0.3).clip(from, to).orElse(null);
            if (point != null && (hitPoint == null || point.distanceTo(from) < hitPoint.distanceTo(from))) { hit = entity; hitPoint = point; }
        }
        if (hit != null) {
            setPos(hitPoint);
            onHitEntity(new EntityHitResult(hit));
        } else if (block.getType() == HitResult.Type.BLOCK) {
            setPos(to);
            onHitBlock(block);
        } else {
            setPos(to);
            setDeltaMovement(getDeltaMovement().scale(0.99).add(0, -getDefaultGravity(), 0));
            if (getY() < -64) discard();
        }
    }
    protected void onHitEntity(EntityHitResult result) { }
    protected void onHitBlock(BlockHitResult result) { }
}
