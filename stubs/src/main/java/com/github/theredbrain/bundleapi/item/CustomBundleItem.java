// Stand-in for the Bundle API's bundle: right-click stores a stack, or with nothing takes the first stack out.
package com.github.theredbrain.bundleapi.item;

import com.github.theredbrain.bundleapi.BundleAPI;
import com.github.theredbrain.bundleapi.component.type.CustomBundleContentsComponent;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CustomBundleItem extends Item {
    private final TagKey<Item> disallowedTag;

    public CustomBundleItem(TagKey<Item> disallowedTag, Properties settings) {
        super(settings);
        this.disallowedTag = disallowedTag;
    }

    private boolean canStore(ItemStack stack) {
        return stack.getItem().canFitInsideContainerItems() && (disallowedTag == null || !stack.is(disallowedTag));
    }

    @Override
    public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction action, Player player) {
        CustomBundleContentsComponent contents = stack.get(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT);
        if (action != ClickAction.SECONDARY || contents == null) return false;
        CustomBundleContentsComponent.Builder builder = new CustomBundleContentsComponent.Builder(contents);
        if (slot.getItem().isEmpty()) {
            ItemStack out = builder.removeFirst();
            if (out != null) builder.add(slot.safeInsert(out));
        } else if (canStore(slot.getItem()) && slot.allowModification(player)) {
            builder.add(slot.getItem());
        }
        stack.set(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT, builder.build());
        return true;
    }

    @Override
    public boolean overrideOtherStackedOnMe(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess cursor) {
        CustomBundleContentsComponent contents = stack.get(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT);
        if (action != ClickAction.SECONDARY || !slot.allowModification(player) || contents == null) return false;
        CustomBundleContentsComponent.Builder builder = new CustomBundleContentsComponent.Builder(contents);
        if (other.isEmpty()) {
            ItemStack out = builder.removeFirst();
            if (out != null) cursor.set(out);
        } else if (canStore(other)) {
            builder.add(other);
        }
        stack.set(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT, builder.build());
        return true;
    }
}
