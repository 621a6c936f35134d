package com.midadex.artificers.items;

import java.util.function.Supplier;

import net.fabric_extras.ranged_weapon.api.RangedConfig;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The firecannon: shaped like the pistol, fired only through its rifle_blast spell.
 */
public class Rifle extends Pistol {
    /**
     * Adds nothing to Pistol. The firecannon only gets a type of its own.
     */
    public Rifle(Properties settings, RangedConfig weaponConfig, Supplier<Ingredient> repairIngredientSupplier, int magsize) {
        super(settings, weaponConfig, repairIngredientSupplier, magsize);
    }
}
