// Stand-in for the Bundle API's contents: stacks, newest first, within 64 weight per size multiplier.
package com.github.theredbrain.bundleapi.component.type;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public record CustomBundleContentsComponent(List<ItemStack> items, int size_multiplier) {
    public static Builder builder() { return new Builder(new CustomBundleContentsComponent(List.of(), 1)); }

    public static class Builder {
        private final List<ItemStack> items = new ArrayList<>();
        private int sizeMultiplier;

        public Builder(CustomBundleContentsComponent component) {
            component.items().forEach(s -> items.add(s.copy()));
            this.sizeMultiplier = component.size_multiplier();
        }

        public Builder size_multiplier(int sizeMultiplier) { this.sizeMultiplier = sizeMultiplier; return this; }

        /** Moves as much of the stack as fits; returns how many. */
        public int add(ItemStack stack) {
            if (stack.isEmpty()) return 0;
            int weight = 64 / stack.getMaxStackSize();
            int used = items.stream().mapToInt(s -> s.getCount() * (64 / s.getMaxStackSize())).sum();
            int count = Math.min(stack.getCount(), (64 * sizeMultiplier - used) / weight);
            if (count <= 0) return 0;
            ItemStack moved = stack.split(count);
            for (ItemStack s : items) {
                if (s.getItem() == moved.getItem() && s.getCount() + count <= s.getMaxStackSize()) { s.grow(count); return count; }
            }
            items.add(0, moved);
            return count;
        }

        public ItemStack removeFirst() { return items.isEmpty() ? null : items.remove(0); }
        public CustomBundleContentsComponent build() { return new CustomBundleContentsComponent(List.copyOf(items), sizeMultiplier); }
    }
}
