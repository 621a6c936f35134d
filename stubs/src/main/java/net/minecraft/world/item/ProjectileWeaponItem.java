// Stand-in for Minecraft's ProjectileWeaponItem: ammo predicates, drawing ammo and shooting each projectile.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public abstract class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem(Properties properties) { super(properties); }

    public Predicate<ItemStack> getSupportedHeldProjectiles() { return getAllSupportedProjectiles(); }
    public abstract Predicate<ItemStack> getAllSupportedProjectiles();
    public abstract int getDefaultProjectileRange();

    /**
     * Passes yaw 0 and costs no durability; Minecraft spreads several projectiles by yaw and
     * damages the weapon per shot.
     */
    protected void shoot(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, List<ItemStack> projectiles, float velocity, float inaccuracy, boolean critical, LivingEntity target) {
        for (int i = 0; i < projectiles.size(); i++) {
            Projectile projectile = createProjectile(level, shooter, weapon, projectiles.get(i), critical);
            shootProjectile(shooter, projectile, i, velocity, inaccuracy, 0, target);
            level.addFreshEntity(projectile);
        }
    }
    /**
     * Ignores critical; Minecraft marks the arrow critical.
     */
    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean critical) {
        ArrowItem arrow = ammo.getItem() instanceof ArrowItem item ? item : (ArrowItem) Items.ARROW;
        return arrow.createArrow(level, ammo, shooter, weapon);
    }
    protected abstract void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy, float yaw, LivingEntity target);

    /** Takes one ammo from the stack; a player's emptied stack leaves the inventory. */
    protected static List<ItemStack> draw(ItemStack weapon, ItemStack ammo, LivingEntity shooter) {
        if (ammo.isEmpty()) return List.of();
        // Minecraft copies rather than takes for infinite materials.
        ItemStack taken = ammo.split(1);
        if (ammo.isEmpty() && shooter instanceof Player player) player.getInventory().removeItem(ammo);
        return List.of(taken);
    }
}
