// Stand-in for Minecraft's ArrowItem: makes the arrow that a weapon shoots.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) { super(properties); }

    /**
     * Ammo and weapon are ignored here; Minecraft's ArrowItem passes both to the arrow.
     */
    public AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, ItemStack weapon) { return new Arrow(level, shooter); }
}
