// Stand-in for Minecraft's Slot: one slot of a player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Inventory inventory;
    private final int index;

    public Slot(Inventory inventory, int index) { this.inventory = inventory; this.index = index; }

    public ItemStack getItem() { return inventory.getItem(index); }
    public void set(ItemStack stack) { inventory.setItem(index, stack); }
    public boolean allowModification(Player player) { return true; }

    /** Puts what fits in the slot and gives back the rest. */
    public ItemStack safeInsert(ItemStack stack) {
        if (stack.isEmpty()) return stack;
        // Takes the whole stack; Minecraft caps it at the slot limit.
        if (getItem().isEmpty()) { set(stack); return ItemStack.EMPTY; }
        if (getItem().getItem() == stack.getItem()) {
            int moved = Math.min(stack.getCount(), getItem().getMaxStackSize() - getItem().getCount());
            getItem().grow(moved);
            stack.shrink(moved);
        }
        return stack;
    }
}
