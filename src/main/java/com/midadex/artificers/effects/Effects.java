/*
 * Registers the mod's three status effects in the mob-effect registry and keeps their holders in
 * static fields for the rest of the mod. The fields stay null until register() runs, so it must
 * run before anything reads them. Sundered and Inspiration carry attribute modifiers; True Shot
 * has none.
 */
package com.midadex.artificers.effects;

import com.midadex.artificers.Artificers;

import net.fabric_extras.ranged_weapon.api.EntityAttributes_RangedWeapon;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Effects {
    public static Holder<MobEffect> TRUE_SHOT;
    public static Holder<MobEffect> SUNDERED;
    public static Holder<MobEffect> INSPIRATION;

    /**
     * True Shot only counts the shots left in its level. Sundered takes a fifth of the armour per
     * level, so level 5 strips it all. Inspiration adds 10% ranged damage per level.
     */
    public static void register() {
        TRUE_SHOT = register("true_shot", new ArtificersEffect(MobEffectCategory.BENEFICIAL, 0xE8C872));
        // ADD_MULTIPLIED_TOTAL scales the armour value after the other modifiers are applied, so
        // the share removed is taken from the final armour.
        SUNDERED = register("sundered", new ArtificersEffect(MobEffectCategory.HARMFUL, 0x7A3B2E)
                .addAttributeModifier(Attributes.ARMOR, ResourceLocation.fromNamespaceAndPath(Artificers.ID, "sundered"), -0.2, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        // ADD_MULTIPLIED_BASE adds a share of the base ranged damage, so it adds to other base
        // multipliers rather than compounding with them.
        INSPIRATION = register("inspiration", new ArtificersEffect(MobEffectCategory.BENEFICIAL, 0x5FA8D3)
                .addAttributeModifier(EntityAttributes_RangedWeapon.DAMAGE.entry, ResourceLocation.fromNamespaceAndPath(Artificers.ID, "inspiration"), 0.1, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
    }

    private static Holder<MobEffect> register(String name, MobEffect effect) {
        // Each id is in the mod's namespace, and the holder that comes back is what the static
        // fields keep.
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.fromNamespaceAndPath(Artificers.ID, name), effect);
    }

    /**
     * A plain subclass, so each effect is built from just a category and a colour.
     */
    private static class ArtificersEffect extends MobEffect {
        ArtificersEffect(MobEffectCategory category, int color) {
            super(category, color);
        }
    }
}
