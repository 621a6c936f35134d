/*
 * A bundle-style pouch that turns alchemy ingredients into runes on a right-click, in either
 * direction: the pouch on the cursor clicked onto a slot, or a cursor stack clicked onto the
 * pouch. Both paths look the clicked item up in eight static item lists that map it to 2 or 4
 * runes of the arcane, frost, fire or healing type. They edit a builder copy of the pouch contents
 * and write it back only if every rune fits. When the other side is empty, the click instead pulls
 * the pouch's first stack out.
 */
package com.midadex.artificers.items;

import com.github.theredbrain.bundleapi.BundleAPI;
import com.github.theredbrain.bundleapi.component.type.CustomBundleContentsComponent;
import com.github.theredbrain.bundleapi.item.CustomBundleItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.runes.api.RuneItems;

import org.jetbrains.annotations.Nullable;

public class AlchemyPouch extends CustomBundleItem {


    /**
     * Each list names the ingredients for one rune type: the _small lists give 2 runes per item
     * and the _large lists give 4. Both click handlers read them, but nothing here assigns them,
     * so all eight must be set before the first right-click or contains() is called on null.
     */
    public static List<Item> arcane_small;
    public static List<Item> arcane_large;


    public static List<Item> fire_small;
    public static List<Item> fire_large;
    public static List<Item> frost_small;
    public static List<Item> frost_large;
    public static List<Item> healing_small;
    public static List<Item> healing_large;
    public AlchemyPouch(@Nullable TagKey<Item> disallowedTag, Properties settings) {
        super(disallowedTag, settings);
    }

    /**
     * Runs when the pouch, held on the cursor, is right-clicked onto a slot. Any other click
     * returns false so default handling goes on. Once a right-click gets past the component check,
     * true is returned and the click is consumed even if nothing changed.
     */
    @Override
    public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction clickType, Player player) {
        if (clickType != ClickAction.SECONDARY) {
            return false;
        } else {
            CustomBundleContentsComponent customBundleContentsComponent = stack.get(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT);
            if(customBundleContentsComponent == null){
                return false;
            }
            ItemStack itemStack = slot.getItem();
            List<ItemStack> list = new ArrayList<>();
            // Every list is tested on its own, so an item in two lists yields two rune stacks. An
            // item only in fire_large gives one stack of 4 fire runes.
            if(arcane_small.contains(itemStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.ARCANE).getDefaultInstance().copyWithCount(2));
            }
            if(arcane_large.contains(itemStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.ARCANE).getDefaultInstance().copyWithCount(4));
            }
            if(frost_small.contains(itemStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.FROST).getDefaultInstance().copyWithCount(2));
            }
            if(frost_large.contains(itemStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.FROST).getDefaultInstance().copyWithCount(4));
            }
            if(fire_small.contains(itemStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.FIRE).getDefaultInstance().copyWithCount(2));
            }
            if(fire_large.contains(itemStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.FIRE).getDefaultInstance().copyWithCount(4));
            }
            if(healing_small.contains(itemStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.HEALING).getDefaultInstance().copyWithCount(2));
            }
            if(healing_large.contains(itemStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.HEALING).getDefaultInstance().copyWithCount(4));
            }

            // The builder edits a copy of the contents and nothing reaches the pouch until
            // stack.set below, which is how the early returns discard runes already added.
            CustomBundleContentsComponent.Builder builder = new CustomBundleContentsComponent.Builder(customBundleContentsComponent);
            // An empty slot receives the pouch's first stack, and whatever safeInsert refuses goes
            // back into the builder. A filled slot whose item matches no list reaches neither
            // branch, so the contents are written back unchanged.
            if (slot.getItem().isEmpty()) {
                {
                    this.playRemoveOneSound(player);
                    ItemStack removed = builder.removeFirst();
                    if (removed != null) {
                        ItemStack remainder = slot.safeInsert(removed);
                        builder.add(remainder);
                    }
                }
            }
            else if(!list.isEmpty() && slot.allowModification(player)){
                {
                    this.playRemoveOneSound(player);
                    for(ItemStack runes : list){
                        if(runes != null && runes.getItem().canFitInsideContainerItems()){
                            builder.add(runes);
                            // Runes that do not all fit leave the pouch and the item as they were.
                            if(!runes.isEmpty()){
                                return true;
                            }
                        }
                    }
                    // One ingredient is taken per click, however large the slot's stack, and only
                    // after all of its rune stacks went in whole.
                    slot.getItem().shrink(1);
                }
            }
            stack.set(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT, builder.build());

            return true;
        }
    }

    /**
     * Pitch is 0.8 plus up to 0.4 of random spread, so a nextFloat of 0.5 plays at 1.0.
     */
    private void playRemoveOneSound(Entity entity) {
        entity.playSound(SoundEvents.BUNDLE_REMOVE_ONE, 0.8F, 0.8F + entity.level().getRandom().nextFloat() * 0.4F);
    }

    private void playSalvageSound(Entity entity) {
        entity.playSound(SoundEvents.VILLAGER_WORK_TOOLSMITH, 0.8F, 0.8F + entity.level().getRandom().nextFloat() * 0.4F);
    }

    private void playBreakSound(Entity entity) {
        entity.playSound(SoundEvents.ANVIL_DESTROY, 0.8F, 0.8F + entity.level().getRandom().nextFloat() * 0.4F);
    }

    /**
     * Runs when a cursor stack is right-clicked onto the pouch sitting in a slot, and only if that
     * slot lets the player modify it. Otherwise false passes the click on.
     */
    public boolean overrideOtherStackedOnMe(ItemStack stack, ItemStack otherStack, Slot slot, ClickAction clickType, Player player, SlotAccess cursorStackReference) {
        if (clickType == ClickAction.SECONDARY && slot.allowModification(player)) {
            CustomBundleContentsComponent customBundleContentsComponent = stack.get(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT);
            if(customBundleContentsComponent == null){
                return false;
            }
            List<ItemStack> list = new ArrayList<>();
            if(arcane_small.contains(otherStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.ARCANE).getDefaultInstance().copyWithCount(2));
            }
            if(arcane_large.contains(otherStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.ARCANE).getDefaultInstance().copyWithCount(4));
            }
            if(frost_small.contains(otherStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.FROST).getDefaultInstance().copyWithCount(2));
            }
            if(frost_large.contains(otherStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.FROST).getDefaultInstance().copyWithCount(4));
            }
            if(fire_small.contains(otherStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.FIRE).getDefaultInstance().copyWithCount(2));
            }
            if(fire_large.contains(otherStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.FIRE).getDefaultInstance().copyWithCount(4));
            }
            if(healing_small.contains(otherStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.HEALING).getDefaultInstance().copyWithCount(2));
            }
            if(healing_large.contains(otherStack.getItem())){
                list.add(RuneItems.get(RuneItems.RuneType.HEALING).getDefaultInstance().copyWithCount(4));
            }
            CustomBundleContentsComponent.Builder builder = new CustomBundleContentsComponent.Builder(customBundleContentsComponent);
            // With an empty cursor, the pouch's first stack moves onto the cursor, and the sound
            // plays only if the pouch had something to give.
            if (otherStack.isEmpty()) {
                ItemStack removed = builder.removeFirst();
                if (removed != null) {
                    this.playRemoveOneSound(player);
                    cursorStackReference.set(removed);
                }
            }else if(!list.isEmpty()){
                this.playRemoveOneSound(player);

                for(ItemStack runes : list){
                    if(runes != null && runes.getItem().canFitInsideContainerItems()){
                        builder.add(runes);
                        if(!runes.isEmpty()){
                            return true;
                        }
                    }
                }
                // The cursor stack is shrunk in place, so a cursor holding 5 of an ingredient
                // keeps 4 after one click.
                otherStack.shrink(1);

            }

            stack.set(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT, builder.build());

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag options) {
        // The pouch's description is added before the bundle's own lines, so it shows first.
        tooltip.add(Component.translatable("item.artificers.alchemypouch.desc"));

        super.appendHoverText(stack, context, tooltip, options);
    }

}
