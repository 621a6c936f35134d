// Stand-in for Minecraft's CrossbowItem: use charges or shoots, release loads, shooting empties the charge.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CrossbowItem extends ProjectileWeaponItem {
    private static final int CHARGE_TICKS = 25;

    public CrossbowItem(Properties properties) { super(properties); }

    public static boolean isCharged(ItemStack stack) {
        ChargedProjectiles charged = stack.get(DataComponents.CHARGED_PROJECTILES);
        return charged != null && !charged.isEmpty();
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (isCharged(stack)) {
            // Always 3.15; Minecraft shoots at 1.6 when a firework rocket is loaded.
            performShooting(level, player, hand, stack, 3.15F, 1.0F, null);
            return InteractionResultHolder.consume(stack);
        }
        if (player.getProjectile(stack).isEmpty()) return InteractionResultHolder.fail(stack);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (getUseDuration(stack, entity) - timeLeft < CHARGE_TICKS || isCharged(stack)) return;
        List<ItemStack> loaded = draw(stack, entity.getProjectile(stack), entity);
        if (!loaded.isEmpty()) stack.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(loaded));
    }

    /**
     * Fixed 28 ticks; Minecraft adds 3 to a charge time that Quick Charge shortens.
     */
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return CHARGE_TICKS + 3; }
    @Override
    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.CROSSBOW; }

    public void performShooting(Level level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, float velocity, float inaccuracy, LivingEntity target) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        ChargedProjectiles charged = weapon.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
        if (charged != null && !charged.isEmpty()) shoot(serverLevel, shooter, hand, weapon, charged.getItems(), velocity, inaccuracy, shooter instanceof Player, target);
    }

    /**
     * Ignores index, yaw and target and fires along the look vector, unlike Minecraft, which turns
     * each projectile by its yaw.
     */
    @Override
    protected void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy, float yaw, LivingEntity target) {
        Vec3 look = shooter.getLookAngle();
        projectile.shoot(look.x, look.y, look.z, velocity, inaccuracy);
    }

    @Override
    public Predicate<ItemStack> getAllSupportedProjectiles() { return stack -> stack.getItem() instanceof ArrowItem; }
    @Override
    public int getDefaultProjectileRange() { return 8; }
}
