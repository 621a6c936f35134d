/*
 * Exercises the mod's weapons and armour on the test player: the repeating crossbow's magazine,
 * flintlocks and firecannons that fire only by spell, pike stats, armour totals, and how Reengage
 * and True Shot work with the crossbow. The helpers put an item in the main hand and add arrows to
 * the inventory. They also charge a crossbow by using it for 25 ticks before releasing, and fired
 * reads the shot count the crossbow keeps in its custom data.
 */
package com.midadex.artificers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.artificers.effects.Effects;

import java.util.List;

import net.fabric_extras.ranged_weapon.api.EntityAttributes_RangedWeapon;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.spell_engine.api.spell.container.SpellContainer;

import org.junit.jupiter.api.Test;

class WeaponsTest extends ModTest {
    /**
     * Returns the stack it placed, so later checks read the held item's own components.
     */
    private ItemStack hold(Item item) {
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /**
     * The returned stack's count is read later to see how many arrows were taken.
     */
    private ItemStack arrows(int count) {
        ItemStack arrows = new ItemStack(net.minecraft.world.item.Items.ARROW, count);
        player.getInventory().add(arrows);
        return arrows;
    }

    private void charge(ItemStack crossbow) {
        crossbow.use(level, player, InteractionHand.MAIN_HAND);
        tick(25);
        player.releaseUsingItem();
    }

    /**
     * getInt gives 0 for a missing key, but the custom data component must be present, or get
     * returns null and copyTag throws.
     */
    private static int fired(ItemStack stack) {
        return stack.get(DataComponents.CUSTOM_DATA).copyTag().getInt("fired");
    }

    @Test
    void repeatingCrossbowReloadsItselfUntilTheMagazineIsSpent() {
        // Six arrows: one for the charge and three for the reloads after shots 1 to 3. The fourth
        // shot then leaves the crossbow empty, with 6 − 4 = 2 arrows left and the count back at 0.
        ItemStack arrows = arrows(6);
        ItemStack crossbow = hold(Items.repeating_crossbow.item());
        charge(crossbow);
        assertTrue(CrossbowItem.isCharged(crossbow));
        for (int shot = 1; shot <= 3; shot++) {
            crossbow.use(level, player, InteractionHand.MAIN_HAND);
            assertTrue(CrossbowItem.isCharged(crossbow), "reloaded after shot " + shot);
            assertEquals(shot, fired(crossbow));
        }
        crossbow.use(level, player, InteractionHand.MAIN_HAND);
        assertFalse(CrossbowItem.isCharged(crossbow));
        assertEquals(0, fired(crossbow));
        assertEquals(6 - 4, arrows.getCount());
        List<AbstractArrow> shot = all(AbstractArrow.class);
        assertEquals(4, shot.size());
        // The cast fails the test if an arrow does not implement ArrowInterface.
        assertTrue(shot.stream().allMatch(arrow -> ((ArrowInterface) arrow).isRepeater()));
        // Used while empty, the crossbow begins a new charge (CONSUME) instead of shooting; the
        // tick and release below finish that use.
        assertEquals(InteractionResult.CONSUME, crossbow.use(level, player, InteractionHand.MAIN_HAND).getResult());
        assertFalse(CrossbowItem.isCharged(crossbow));

        // The last two arrows: a charge, one reload, then the ammo runs out and the count starts over.
        tick(25);
        player.releaseUsingItem();
        // The charge took one of the two arrows and this shot's reload takes the other, leaving
        // fired at 1.
        crossbow.use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, fired(crossbow));
        // Nothing is left to reload, so the crossbow stays empty and the count resets after only
        // two shots.
        crossbow.use(level, player, InteractionHand.MAIN_HAND);
        assertFalse(CrossbowItem.isCharged(crossbow));
        assertEquals(0, fired(crossbow));
    }

    @Test
    void flintlocksAndFirecannonsFireOnlyThroughTheirSpell() {
        // Each pair is an item path and the spell it is expected to fire through.
        String[][] weapons = {{"flintlock", "full_metal_jacket"}, {"firecannon", "rifle_blast"}};
        for (String[] weapon : weapons) {
            Item item = net.minecraft.core.registries.BuiltInRegistries.ITEM.get(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(Artificers.ID, weapon[0]));
            arrows(5);
            ItemStack stack = hold(item);
            // PASS means use does not start a charge; ticking and releasing then confirm the
            // weapon never loads like a crossbow.
            assertEquals(InteractionResult.PASS, stack.use(level, player, InteractionHand.MAIN_HAND).getResult());
            tick(30);
            player.releaseUsingItem();
            assertFalse(CrossbowItem.isCharged(stack));
            Zombie target = zombie(5.5);
            // The spell cast on a zombie 5 blocks ahead must hurt it and also put the item itself
            // on the player's item cooldown.
            cast(weapon[1], target);
            assertTrue(target.getHealth() < 20, weapon[0]);
            assertTrue(player.getCooldowns().isOnCooldown(item), weapon[0]);
        }
    }

    @Test
    void pikesTakeDamageAndSpeedFromTheirConfigAndCarryThrust() {
        ItemStack pike = hold(Items.stone_pike.item());
        // Base attack damage 1 plus the pike's 5.5, and base attack speed 4 less 3.2; the config
        // entry checked below holds the same 5.5.
        assertEquals(1 + 5.5, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1.0E-6);
        assertEquals(4 - 3.2, player.getAttributeValue(Attributes.ATTACK_SPEED), 1.0E-6);
        // The pike carries one spell, thrust from the rpg_series namespace.
        assertEquals(List.of("rpg_series:thrust"), pike.get(SpellContainer.COMPONENT).spell_ids());
        assertEquals(5.5F, Artificers.itemConfig.value.melee_weapons.get("stone_pike").attack_damage);
    }

    @Test
    void armourPiecesGiveTheirProtectionAndModifiers() {
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        for (int i = 0; i < 4; i++) {
            // Relies on pieces() listing head, chest, legs and feet in the order of slots.
            player.setItemSlot(slots[i], new ItemStack(Armors.peasant.pieces().get(i)));
        }
        // The four pieces give 3 + 6 + 4 + 2 = 15 armour. Each also adds 0.03 of base ranged
        // damage, summed rather than compounded: 10 × 1.12 = 11.2.
        assertEquals(3 + 6 + 4 + 2, player.getAttributeValue(Attributes.ARMOR));
        player.getAttribute(EntityAttributes_RangedWeapon.DAMAGE.entry).setBaseValue(10);
        assertEquals(10 * (1 + 4 * 0.03), player.getAttributeValue(EntityAttributes_RangedWeapon.DAMAGE.entry), 1.0E-4);
        for (int i = 0; i < 4; i++) {
            player.setItemSlot(slots[i], new ItemStack(Armors.artilleristNetherite.pieces().get(i)));
        }
        // The artillerist netherite set totals 20 armour and 4 toughness.
        assertEquals(20, player.getAttributeValue(Attributes.ARMOR));
        assertEquals(4, player.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
        // The first plain artillerist piece carries 3 attribute modifiers.
        assertEquals(3, new ItemStack(Armors.artillerist.pieces().get(0)).get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers().size());
    }

    @Test
    void reengageReloadsTheHeldCrossbowAndGivesTrueShot() {
        ItemStack arrows = arrows(3);
        ItemStack crossbow = hold(Items.repeating_crossbow.item());
        CompoundTag tag = new CompoundTag();
        // A count of 2 and an uncharged crossbow let the test see that Reengage both loads it and
        // resets the count.
        tag.putInt("fired", 2);
        crossbow.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        cast("reengage");
        assertTrue(CrossbowItem.isCharged(crossbow));
        assertEquals(0, fired(crossbow));
        // Loading took one of the three arrows.
        assertEquals(2, arrows.getCount());
        // True Shot: the magazine (1 + 3) raised by the magazine modifier again, less one.
        assertEquals(1 + 3 + 3 - 1, player.getEffect(Effects.TRUE_SHOT).getAmplifier());
    }

    @Test
    void trueShotArrowsSunderTheTargetAndSpendALevel() {
        arrows(5);
        ItemStack crossbow = hold(Items.repeating_crossbow.item());
        Zombie target = zombie(6.5);
        target.getAttribute(Attributes.ARMOR).setBaseValue(10);
        // True Shot for 80 ticks and Inspiration for 240, both at amplifier 0.
        player.addEffect(new MobEffectInstance(Effects.TRUE_SHOT, 80, 0));
        player.addEffect(new MobEffectInstance(Effects.INSPIRATION, 240, 0));
        charge(crossbow);
        crossbow.use(level, player, InteractionHand.MAIN_HAND);
        // Two ticks later the target 6 blocks ahead has Sundered at amplifier 4 and its armour
        // reads 0. The hit took 6 × 1.1 = 6.6, leaving 13.4.
        tick(2);
        assertTrue(target.hasEffect(Effects.SUNDERED));
        assertEquals(4, target.getEffect(Effects.SUNDERED).getAmplifier());
        assertEquals(0, target.getAttributeValue(Attributes.ARMOR));
        assertEquals(20 - 6 * 1.1, target.getHealth(), 1.0E-4);
        // One tick later True Shot, which was at amplifier 0, is gone and Inspiration has risen to
        // amplifier 1.
        tick(1);
        assertFalse(player.hasEffect(Effects.TRUE_SHOT));
        assertEquals(1, player.getEffect(Effects.INSPIRATION).getAmplifier());

        // After 10 more ticks Sundered has worn off. The second shot, without True Shot, applies
        // none and armour is back to 10, yet Inspiration still rises to 2.
        tick(10);
        assertFalse(target.hasEffect(Effects.SUNDERED));
        crossbow.use(level, player, InteractionHand.MAIN_HAND);
        tick(2);
        assertFalse(target.hasEffect(Effects.SUNDERED));
        assertEquals(10, target.getAttributeValue(Attributes.ARMOR));
        tick(1);
        assertEquals(2, player.getEffect(Effects.INSPIRATION).getAmplifier());
    }
}
