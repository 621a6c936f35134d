/*
 * Drives the three kinds of bundle through their click hooks without a screen. The bundle stays in
 * the same field across clicks, so each click sees what earlier clicks left in it. The cursor is a
 * field behind a SlotAccess, so when a bundle hands a stack out, the test can read it back. The
 * tests check what goes in, what comes out, and that a click that cannot complete leaves both
 * stacks unchanged.
 */
package com.midadex.artificers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.theredbrain.bundleapi.BundleAPI;
import com.github.theredbrain.bundleapi.component.type.CustomBundleContentsComponent;

import java.util.List;

import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.Launcher;
import net.runes.api.RuneItems;

import org.junit.jupiter.api.Test;

/**
 * A bundle in the first inventory slot, right-clicked with what the cursor holds.
 */
class BundlesTest extends ModTest {
    /**
     * The stack that a bundle hands out on an empty click ends up here.
     */
    private ItemStack cursor = ItemStack.EMPTY;
    private ItemStack bundle;

    private boolean click(Item bundleItem, ItemStack held) {
        // Created once and put in slot 0; a test sets the field to null to start over with another
        // bundle item.
        if (bundle == null) {
            bundle = new ItemStack(bundleItem);
            player.getInventory().setItem(0, bundle);
        }
        cursor = held;
        // Backed by the cursor field, so a stack the bundle gives out is visible after the call.
        SlotAccess access = new SlotAccess() {
            public ItemStack get() {
                return cursor;
            }

            public boolean set(ItemStack stack) {
                cursor = stack;
                return true;
            }
        };
        // The held stack is passed straight in, so the assertions can check its count afterwards.
        return bundle.getItem().overrideOtherStackedOnMe(bundle, held, new Slot(player.getInventory(), 0), ClickAction.SECONDARY, player, access);
    }

    private List<String> contents() {
        // Each stack is turned into a string such as "2 runes:arcane_stone", its count and id, for
        // easy comparison.
        return bundle.get(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT).items().stream().map(ItemStack::toString).toList();
    }

    @Test
    void alchemyPouchTurnsReagentsIntoRunes() {
        // The player joins before the pouch is used; ClientTest checks that a join fills the
        // pouch's lists.
        Launcher.join(player);
        ItemStack lapis = new ItemStack(net.minecraft.world.item.Items.LAPIS_LAZULI, 3);
        // One lapis out of three becomes two arcane runes.
        assertTrue(click(Items.ALCHEMISTS_POUCH, lapis));
        assertEquals(List.of("2 runes:arcane_stone"), contents());
        assertEquals(2, lapis.getCount());
        ItemStack diamond = new ItemStack(net.minecraft.world.item.Items.DIAMOND);
        // The diamond click still returns true, but the diamond is kept and the pouch is
        // unchanged.
        assertTrue(click(Items.ALCHEMISTS_POUCH, diamond));
        assertEquals(1, diamond.getCount());
        assertEquals(List.of("2 runes:arcane_stone"), contents());
        // An empty cursor takes the runes out whole and leaves the pouch empty.
        click(Items.ALCHEMISTS_POUCH, ItemStack.EMPTY);
        assertEquals("2 runes:arcane_stone", cursor.toString());
        assertEquals(List.of(), contents());
    }

    @Test
    void alchemyPouchUsesNoReagentWhenTheRunesCannotGoIn() {
        Launcher.join(player);
        ItemStack arcane = new ItemStack(RuneItems.get(RuneItems.RuneType.ARCANE), 64);
        ItemStack full = new ItemStack(Items.ALCHEMISTS_POUCH);
        // Three stacks of 64 and one of 63, with 4 as the second argument, so the pouch is one
        // rune short of four full stacks.
        full.set(BundleAPI.CUSTOM_BUNDLE_CONTENTS_COMPONENT, new CustomBundleContentsComponent(List.of(arcane, arcane, arcane, arcane.copyWithCount(63)), 4));
        bundle = full.copy();
        player.getInventory().setItem(0, bundle);
        List<String> fullContents = contents();
        ItemStack lapis = new ItemStack(net.minecraft.world.item.Items.LAPIS_LAZULI, 3);
        assertTrue(click(Items.ALCHEMISTS_POUCH, lapis));
        // The click is handled, but no lapis is used and the contents stay exactly as they were.
        assertEquals(3, lapis.getCount());
        assertEquals(fullContents, contents());

        // The pouch on the cursor, right-clicked onto the lapis in a slot
        bundle = full.copy();
        // The same lapis stack is now put in slot 1 for the reverse click.
        player.getInventory().setItem(1, lapis);
        assertTrue(bundle.getItem().overrideStackedOnOther(bundle, new Slot(player.getInventory(), 1), ClickAction.SECONDARY, player));
        assertEquals(3, lapis.getCount());
        assertEquals(fullContents, contents());

        bundle = new ItemStack(Items.ALCHEMISTS_POUCH);
        // A slot that allows no modification is passed over, so nothing is taken from slot 1 and a
        // fresh pouch stays empty.
        assertTrue(bundle.getItem().overrideStackedOnOther(bundle, output(1), ClickAction.SECONDARY, player));
        assertEquals(3, lapis.getCount());
        assertEquals(List.of(), contents());
    }

    /** A slot such as a crafting output, which allows no modification. */
    private Slot output(int index) {
        return new Slot(player.getInventory(), index) {
            public boolean allowModification(Player player) {
                return false;
            }
        };
    }

    @Test
    void plentifulBundlesStoreOnlyTheirItems() {
        assertTrue(click(Items.BUNDLE_PLENTY_ARROWS, new ItemStack(net.minecraft.world.item.Items.ARROW, 16)));
        assertFalse(click(Items.BUNDLE_PLENTY_ARROWS, new ItemStack(RuneItems.get(RuneItems.RuneType.FIRE), 4)));
        assertEquals(List.of("16 minecraft:arrow"), contents());
        click(Items.BUNDLE_PLENTY_ARROWS, ItemStack.EMPTY);
        assertEquals("16 minecraft:arrow", cursor.toString());

        // Starts a new bundle in slot 0 for the rune test.
        bundle = null;
        assertTrue(click(Items.BUNDLE_PLENTY_RUNES, new ItemStack(RuneItems.get(RuneItems.RuneType.FIRE), 4)));
        assertFalse(click(Items.BUNDLE_PLENTY_RUNES, new ItemStack(net.minecraft.world.item.Items.ARROW, 16)));
        assertEquals(List.of("4 runes:fire_stone"), contents());
    }

    @Test
    void salvagingBundleBreaksItemsIntoTheirRepairMaterial() {
        ItemStack pike = new ItemStack(Items.iron_pike.item());
        // A pike is a stack of one, so salvaging it empties the stack.
        assertTrue(click(Items.SCRAPPING_BUNDLE, pike));
        assertTrue(pike.isEmpty());
        ItemStack helmet = new ItemStack(Armors.artilleristNetherite.pieces().get(0));
        assertTrue(click(Items.SCRAPPING_BUNDLE, helmet));
        // The newest material comes first: the helmet's ingot sits in front of the pike's.
        assertEquals(List.of("1 minecraft:netherite_ingot", "1 minecraft:iron_ingot"), contents());
        ItemStack output = new ItemStack(Items.iron_pike.item());
        player.getInventory().setItem(1, output);
        // From an output slot nothing is salvaged, so the pike stays and the bundle still holds
        // two stacks.
        assertTrue(bundle.getItem().overrideStackedOnOther(bundle, output(1), ClickAction.SECONDARY, player));
        assertEquals(1, output.getCount());
        assertEquals(2, contents().size());
    }
}
