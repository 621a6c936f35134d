// Stand-in for Minecraft's player Inventory: 36 slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    public ItemStack getItem(int slot) { return items.get(slot); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    /** Puts the stack in the first empty slot. */
    public boolean add(ItemStack stack) {
        // Minecraft first tops up matching stacks. This stub only fills an empty slot.
        int slot = items.indexOf(ItemStack.EMPTY);
        if (slot < 0) return false;
        items.set(slot, stack);
        return true;
    }
    public void removeItem(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) if (items.get(i) == stack) items.set(i, ItemStack.EMPTY);
    }
}
