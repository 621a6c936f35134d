/*
 * Both click hooks turn to salvage only for a right-click on a slot the player may modify. Any
 * other click, or a salvage that fails, goes to CustomBundleItem. salvage scans the whole item
 * registry for a repair material, adds one of it to the bundle's contents component and takes one
 * from the clicked stack. The bundle is written back only after a successful add, so a failed
 * salvage leaves both stacks as they were.
 */
package com.midadex.artificers.items;

import com.github.theredbrain.bundleapi.BundleAPI;
import com.github.theredbrain.bundleapi.component.type.CustomBundleContentsComponent;
import com.github.theredbrain.bundleapi.item.CustomBundleItem;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * An item right-clicked into this bundle is broken down into one of its repair material, which the
 * bundle keeps. Items without a repair material get the usual bundle handling.
 */
public class SalvagingBundle extends CustomBundleItem {
    public SalvagingBundle(Properties settings) {
        super(null, settings);
    }

    @Override
    public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction clickType, Player player) {
        // The bundle is on the cursor and is clicked onto the item in the slot, so the slot
        // checked here is the item's own.
        if (clickType == ClickAction.SECONDARY && slot.allowModification(player) && salvage(stack, slot.getItem(), player)) {
            return true;
        }
        return super.overrideStackedOnOther(stack, slot, clickType, player);
    }

    @Override
    public boolean overrideOtherStackedOnMe(ItemStack stack, ItemStack otherStack, Slot slot, ClickAction clickType, Player player, SlotAccess cursorStackReference) {
        // The item is on the cursor and is clicked onto the bundle in the slot, so the slot
        // checked here is the bundle's.
        if (clickType == ClickAction.SECONDARY && slot.allowModification(player) && salvage(stack, otherStack, player)) {
            return true;
        }
        return super.overrideOtherStackedOnMe(stack, otherStack, slot, clickType, player, cursorStackReference);
    }

    private boolean salvage(ItemStack bundle, ItemStack item, Player player) {
        CustomBundleContentsComponent contents = bundle.get(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT);
        if (contents == null || item.isEmpty()) {
            return false;
        }
        // The first item in registry order that repairs the stack wins, so an item with several
        // repair materials always yields the earliest registered one.
        Optional<Item> material = BuiltInRegistries.ITEM.stream().filter(candidate -> item.getItem().isValidRepairItem(item, candidate.getDefaultInstance())).findFirst();
        CustomBundleContentsComponent.Builder builder = new CustomBundleContentsComponent.Builder(contents);
        // Nothing is broken down when the item has no repair material or the bundle is full.
        if (material.isEmpty() || builder.add(material.get().getDefaultInstance()) == 0) {
            return false;
        }
        // Only one item is taken per click, even from a larger stack.
        item.shrink(1);
        bundle.set(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT, builder.build());
        // Each sound's pitch is drawn between 0.8 and 1.2.
        player.playSound(SoundEvents.VILLAGER_WORK_TOOLSMITH, 0.8F, 0.8F + player.level().getRandom().nextFloat() * 0.4F);
        player.playSound(SoundEvents.ANVIL_DESTROY, 0.8F, 0.8F + player.level().getRandom().nextFloat() * 0.4F);
        return true;
    }
}
