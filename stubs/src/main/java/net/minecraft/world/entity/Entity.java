// Stand-in for Minecraft's Entity: position, rotation, box, age and removal.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public float yRotO;
    public int tickCount;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public void setPos(Vec3 pos) { this.position = pos; }
    public void setPos(double x, double y, double z) { setPos(new Vec3(x, y, z)); }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public double getEyeY() { return position.y + type.getDimensions().height() * 0.85F; }
    public Vec3 getEyePosition() { return new Vec3(position.x, getEyeY(), position.z); }
    public Vec3 getLookAngle() { return Vec3.directionFromRotation(xRot, yRot); }
    public AABB getBoundingBox() { return type.getDimensions().makeBoundingBox(position); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void tick() { tickCount++; }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }
    /**
     * Always false in this stub, unlike Minecraft, which treats two entities as allied when they
     * share a team.
     */
    public boolean isAlliedTo(Entity other) { return false; }
    /**
     * Empty in this stub, unlike Minecraft, which plays the sound in the level at the entity's
     * position.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { }
}
