// Stand-in for Minecraft's ItemStack: an item, a count and data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;
    private int count;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        this.components = item == null ? new HashMap<>() : new HashMap<>(item.components);
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    /**
     * An AIR stack with a positive count is not empty here, unlike Minecraft, where AIR always
     * counts as empty.
     */
    public boolean isEmpty() { return item == null || count <= 0; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public ItemStack split(int n) {
        ItemStack part = copyWithCount(Math.min(n, getCount()));
        shrink(part.getCount());
        return part;
    }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int n) {
        // Checks only for a null item, so a copy of a zero-count stack is not EMPTY, unlike
        // Minecraft.
        if (item == null) return EMPTY;
        ItemStack copy = new ItemStack(item, n);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }
    /**
     * Defaults to 64 without the component; Minecraft defaults to 1.
     */
    public int getMaxStackSize() { Integer size = get(DataComponents.MAX_STACK_SIZE); return size == null ? 64 : size; }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }
    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<T> type) { return (T) components.remove(type); }
    public <T> T update(DataComponentType<T> type, T defaultValue, UnaryOperator<T> updater) {
        T value = get(type);
        return set(type, updater.apply(value == null ? defaultValue : value));
    }

    public boolean is(TagKey<Item> tag) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(getItem());
        return !isEmpty() && id != null && tag.contains(id);
    }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { getItem().releaseUsing(this, level, entity, timeLeft); }
    public String toString() { return getCount() + " " + getItem(); }
}
