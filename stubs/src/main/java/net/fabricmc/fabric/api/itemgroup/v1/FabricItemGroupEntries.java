// Stand-in for Fabric API's tab entries: every stack accepted, in the order given.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FabricItemGroupEntries {
    private final List<ItemStack> stacks = new ArrayList<>();

    public void accept(Item item) { accept(new ItemStack(item)); }
    public void accept(ItemStack stack) { stacks.add(stack); }
    public Collection<ItemStack> getDisplayStacks() { return stacks; }
}
