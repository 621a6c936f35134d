// Stand-in for Minecraft's ThrowableProjectile: flies each tick.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<?> type, Level level) { super(type, level); }

    @Override
    public void tick() {
        super.tick();
        fly();
    }
}
