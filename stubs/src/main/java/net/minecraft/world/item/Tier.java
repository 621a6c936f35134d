// Stand-in for Minecraft's Tier.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
    int getUses();
    Ingredient getRepairIngredient();
}
