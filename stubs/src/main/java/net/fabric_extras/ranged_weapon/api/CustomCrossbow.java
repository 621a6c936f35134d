// Stand-in for the Ranged Weapon API's crossbow: its config's damage and pull time in hand, its repair item, arrows as strong as the shooter's ranged damage.
package net.fabric_extras.ranged_weapon.api;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class CustomCrossbow extends CrossbowItem {
    private final Supplier<Ingredient> repair;

    public CustomCrossbow(Properties settings, RangedConfig config, Supplier<Ingredient> repair) {
        super(withConfig(settings, config));
        this.repair = repair;
    }

    private static Properties withConfig(Properties settings, RangedConfig config) {
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        ItemAttributeModifiers existing = settings.get(DataComponents.ATTRIBUTE_MODIFIERS);
        if (existing != null) existing.modifiers().forEach(e -> builder.add(e.attribute(), e.modifier(), e.slot()));
        builder.add(EntityAttributes_RangedWeapon.DAMAGE.entry, new AttributeModifier(AttributeModifierIDs.WEAPON_DAMAGE_ID, config.damage(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.HAND)
                .add(EntityAttributes_RangedWeapon.PULL_TIME.entry, new AttributeModifier(AttributeModifierIDs.WEAPON_PULL_TIME_ID, config.pull_time_bonus(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.HAND);
        return settings.attributes(builder.build());
    }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack ingredient) { return repair.get().test(ingredient); }

    @Override
    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean critical) {
        Projectile projectile = super.createProjectile(level, shooter, weapon, ammo, critical);
        double damage = shooter.getAttributeValue(EntityAttributes_RangedWeapon.DAMAGE.entry);
        if (projectile instanceof AbstractArrow arrow && damage > 0) arrow.setBaseDamage(damage);
        return projectile;
    }
}
