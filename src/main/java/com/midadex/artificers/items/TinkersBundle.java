/*
 * Limits a CustomBundleItem to one item tag by turning clicks down before the superclass sees
 * them.
 */
package com.midadex.artificers.items;

import com.github.theredbrain.bundleapi.item.CustomBundleItem;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A bundle that only takes the items of its tag. An empty click still takes the first stack out.
 */
public class TinkersBundle extends CustomBundleItem {
    private final TagKey<Item> allowedTag;

    public TinkersBundle(TagKey<Item> allowedTag, Properties settings) {
        super(null, settings);
        this.allowedTag = allowedTag;
    }

    @Override
    public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction clickType, Player player) {
        // An empty slot passes so the bundle can still unload into it. A stack outside the tag
        // returns false, and the superclass is never called.
        return (slot.getItem().isEmpty() || slot.getItem().is(allowedTag)) && super.overrideStackedOnOther(stack, slot, clickType, player);
    }

    @Override
    public boolean overrideOtherStackedOnMe(ItemStack stack, ItemStack otherStack, Slot slot, ClickAction clickType, Player player, SlotAccess cursorStackReference) {
        // The same check on the cursor stack: an empty cursor can take a stack out, and anything
        // outside the tag is turned down.
        return (otherStack.isEmpty() || otherStack.is(allowedTag)) && super.overrideOtherStackedOnMe(stack, otherStack, slot, clickType, player, cursorStackReference);
    }
}
