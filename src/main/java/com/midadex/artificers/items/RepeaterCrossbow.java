/*
 * A crossbow that fires several shots from one charge by reloading itself after each shot until a
 * magazine size is used up. Construction adds main-hand modifiers for haste and for the MAGSIZE
 * attribute. Each projectile it creates is marked as a repeater shot through ArrowInterface. After
 * every shot, performShooting keeps a 'fired' integer in the stack's custom data: it draws fresh
 * ammo into the charged projectiles while the count allows, and resets the count to 0 otherwise.
 */
package com.midadex.artificers.items;

import com.midadex.artificers.ArrowInterface;
import com.midadex.artificers.ArtificersAttributes;
import com.midadex.artificers.Helper;
import com.midadex.artificers.Sign;

import java.util.List;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.fabric_extras.ranged_weapon.api.CustomCrossbow;
import net.fabric_extras.ranged_weapon.api.EntityAttributes_RangedWeapon;
import net.fabric_extras.ranged_weapon.api.RangedConfig;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

public class RepeaterCrossbow extends CustomCrossbow {
    /**
     * Static because it runs inside the super(...) call, before the instance exists. It adds 0.5
     * haste as ADD_MULTIPLIED_BASE (half the base value again) and adds magsize to MAGSIZE as a
     * flat value, both only while held in the main hand. A magsize of 3 raises the holder's
     * MAGSIZE by 3.
     */
    private static Properties withSpellHaste (Item.Properties settings, int magsize) {
        return settings.attributes( ItemAttributeModifiers.builder().add(EntityAttributes_RangedWeapon.HASTE.entry,
                new AttributeModifier(ResourceLocation.fromNamespaceAndPath("artificers","repeating_crossbow_spell_haste"), 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), EquipmentSlotGroup.MAINHAND
        ).add(
                ArtificersAttributes.MAGSIZE, new AttributeModifier(ResourceLocation.fromNamespaceAndPath("artificers","repeating_crossbow_mag_size"),magsize, AttributeModifier.Operation.ADD_VALUE),EquipmentSlotGroup.MAINHAND
        ).build());
    }
    public RepeaterCrossbow(Item.Properties settings, RangedConfig weaponConfig, Supplier<Ingredient> repairIngredientSupplier, int magsize) {
        super(withSpellHaste(settings, magsize), weaponConfig, repairIngredientSupplier);
    }
    @Override
    protected Projectile createProjectile(Level world, LivingEntity shooter, ItemStack weaponStack, ItemStack projectileStack, boolean critical) {
        Projectile entity = super.createProjectile(world, shooter, weaponStack, projectileStack, critical);
        // Projectiles that do not implement ArrowInterface are returned unmarked.
        if(entity instanceof ArrowInterface arrowInterface){
            arrowInterface.setRepeater(true);
        }
        return entity;
    }
    @Override
    public void performShooting(Level world, LivingEntity shooter, InteractionHand hand, ItemStack stack, float speed, float divergence, @Nullable LivingEntity target) {
        // The base class fires first, and the code below then decides whether to load the next
        // shot.
        super.performShooting(world, shooter, hand, stack, speed, divergence, target);


        // With no ammo for this weapon nothing can be drawn, so the count starts over below.
        if(stack.get(DataComponents.CUSTOM_DATA) != null){
            // The magazine is checked before draw() takes ammo, so a spent magazine takes none.
            List<ItemStack> list = stack.get(DataComponents.CUSTOM_DATA).copyTag().getInt("fired") < (int) Math.max(1, Helper.applyAttributeModifiers(1f, Sign.POSITIVE.wrap(shooter.getAttribute(ArtificersAttributes.MAGSIZE))))-1
                    ? draw(stack, shooter.getProjectile(stack), shooter) : List.of();
            // The limit is the MAGSIZE-derived size, cast to int and floored at 1, minus 1. With a
            // size of 4, 'fired' goes 0 to 1, 1 to 2 and 2 to 3 with a reload each time; then 3
            // fails the test and resets to 0, giving four shots per charge. A size of 1 gives a
            // limit of 0, so no shot ever reloads.
            if(!list.isEmpty()){
                // Reload the next shot until the magazine size is reached
                CompoundTag nbt = stack.get(DataComponents.CUSTOM_DATA).copyTag();
                // copyTag returns a copy, so the incremented count takes effect only once it is
                // stored back below.
                nbt.putInt("fired",stack.get(DataComponents.CUSTOM_DATA).copyTag().getInt("fired")+1);
                // Removing the component first makes update fall back to the given value, and
                // identity keeps it, so the new tag is stored exactly as built.
                stack.remove(DataComponents.CUSTOM_DATA);
                stack.update(DataComponents.CUSTOM_DATA,CustomData.of(nbt), UnaryOperator.identity());
                // Putting the drawn ammo into the charged projectiles readies the next shot
                // without another charge.
                stack.set(DataComponents.CHARGED_PROJECTILES,ChargedProjectiles.of(list));
            }
            else{
                // Magazine spent, or nothing could be drawn: the count starts over and nothing
                // is charged, so the next shot needs a full charge.
                CompoundTag nbt = stack.get(DataComponents.CUSTOM_DATA).copyTag();
                nbt.putInt("fired",0);
                stack.remove(DataComponents.CUSTOM_DATA);
                stack.update(DataComponents.CUSTOM_DATA,CustomData.of(nbt), UnaryOperator.identity());
            }

        }
        else {
            // A stack with no custom data has never been counted. A successful draw here starts
            // the count at 1, the same as the first reload from 0 above.
            List<ItemStack> list = draw(stack, shooter.getProjectile(stack), shooter);
            if(!list.isEmpty()){
                CompoundTag nbt = new CompoundTag();
                nbt.putInt("fired",1);
                stack.remove(DataComponents.CUSTOM_DATA);
                stack.update(DataComponents.CUSTOM_DATA,CustomData.of(nbt), UnaryOperator.identity());
                stack.set(DataComponents.CHARGED_PROJECTILES,ChargedProjectiles.of(list));

            }
            else{
                // Even with nothing drawn, the count is created at 0, so later shots take the
                // counted path.
                CompoundTag nbt = new CompoundTag();
                nbt.putInt("fired",0);
                stack.remove(DataComponents.CUSTOM_DATA);
                stack.update(DataComponents.CUSTOM_DATA,CustomData.of(nbt), UnaryOperator.identity());

            }
        }
    }

    @Override
    protected void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float speed, float divergence, float yaw, @Nullable LivingEntity target) {
        super.shootProjectile(shooter, projectile, index, speed, divergence, yaw, target);

    }



    public void releaseUsing(ItemStack stack, Level world, LivingEntity user, int remainingUseTicks) {

        super.releaseUsing(stack, world, user, remainingUseTicks);

    }


    @OnlyIn(Dist.CLIENT)
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag options) {
        super.appendHoverText(stack, context, tooltip, options);

    }


}
