// Stand-in for Minecraft's ThrowableItemProjectile: a thrown projectile drawn as its item.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    protected ThrowableItemProjectile(EntityType<?> type, Level level) { super(type, level); }

    protected abstract Item getDefaultItem();

    @Override
    public ItemStack getItem() { return new ItemStack(getDefaultItem()); }
}
