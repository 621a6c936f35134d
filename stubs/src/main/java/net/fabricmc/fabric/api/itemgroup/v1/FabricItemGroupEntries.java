// Stand-in for Fabric API's tab entries: each item once, in the order given.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FabricItemGroupEntries {
    private final Map<Item, ItemStack> stacks = new LinkedHashMap<>();

    public void accept(Item item) { accept(new ItemStack(item)); }
    public void accept(ItemStack stack) { stacks.putIfAbsent(stack.getItem(), stack); }
    public Collection<ItemStack> getDisplayStacks() { return stacks.values(); }
}
