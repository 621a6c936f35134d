// Stand-in for Spell Engine's melee weapon item: repaired with its tier's item.
package net.spell_engine.api.item.weapon;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

public class SpellSwordItem extends Item {
    private final Tier tier;

    public SpellSwordItem(Tier tier, Properties settings) { super(settings); this.tier = tier; }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack ingredient) { return tier.getRepairIngredient().test(ingredient); }
}
