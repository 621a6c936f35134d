/*
 * A crossbow subclass that starts no use on right-click and reports no use animation and zero use
 * duration, so the crossbow's charging never starts from use. It accepts only runes:fire_stone as
 * ammo, can be repaired with a supplied ingredient, and records each constructed instance in a
 * shared static set.
 */
package com.midadex.artificers.items;

import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.fabric_extras.ranged_weapon.api.CustomCrossbow;
import net.fabric_extras.ranged_weapon.api.RangedConfig;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Pistol extends CustomCrossbow {
    /**
     * Every constructed Pistol adds itself here. The set is static, so it spans all instances, and
     * the code shown only ever adds to it.
     */
    public static final HashSet<Pistol> instances = new HashSet<>();
    private final Supplier<Ingredient> repairIngredientSupplier;
    public Pistol(Properties settings, RangedConfig weaponConfig, Supplier<Ingredient> repairIngredientSupplier, int magsize) {
        super(settings, weaponConfig, repairIngredientSupplier);
        this.repairIngredientSupplier = repairIngredientSupplier;
        instances.add(this);

    }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack ingredient) {
        // The supplier is called on each check. An ingredient passes if it matches the supplied
        // ingredient or if the crossbow base accepts it.
        return this.repairIngredientSupplier.get().test(ingredient) || super.isValidRepairItem(stack, ingredient);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level world, Player playerEntity, InteractionHand hand) {

        // Returning pass without starting to use the item means right-click never begins a charge,
        // which fits the NONE animation and zero duration below.
        return InteractionResultHolder.pass(playerEntity.getItemInHand(hand));
    }

    @Override
    protected void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float speed, float divergence, float yaw, @Nullable LivingEntity target) {
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.NONE;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        return 0;
    }
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag options) {
        tooltip.add(Component.translatable("item.artificers.rifle.desc").withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("item.artificers.rifle.desc_2").withStyle(ChatFormatting.GRAY));

        super.appendHoverText(stack, context, tooltip, options);
    }

    @Override
    public Predicate<ItemStack> getAllSupportedProjectiles() {
        // Ammo is recognised only by the registry id runes:fire_stone, so any other item, arrows
        // included, fails the test.
        return itemStack -> itemStack.getItem().builtInRegistryHolder().is(ResourceLocation.fromNamespaceAndPath("runes","fire_stone"));

    }

    @Override
    public int getDefaultProjectileRange() {
        return 0;
    }

    @Override
    public Predicate<ItemStack> getSupportedHeldProjectiles() {
        return super.getSupportedHeldProjectiles();
    }
}
