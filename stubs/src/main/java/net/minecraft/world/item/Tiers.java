// Stand-in for Minecraft's tool tiers: uses and repair item.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    /**
     * Only cobblestone repairs stone; Minecraft accepts its stone-tool-materials tag.
     */
    STONE(131, () -> Items.COBBLESTONE), IRON(250, () -> Items.IRON_INGOT), GOLD(32, () -> Items.GOLD_INGOT),
    DIAMOND(1561, () -> Items.DIAMOND), NETHERITE(2031, () -> Items.NETHERITE_INGOT);

    private final int uses;
    private final Supplier<Item> repair;
    Tiers(int uses, Supplier<Item> repair) { this.uses = uses; this.repair = repair; }
    public int getUses() { return uses; }
    public Ingredient getRepairIngredient() { return Ingredient.of(repair.get()); }
}
