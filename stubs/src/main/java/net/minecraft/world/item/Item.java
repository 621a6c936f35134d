// Stand-in for Minecraft's Item: default data components and the hooks the game calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

public class Item {
    final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) { this.components = new HashMap<>(properties.components); }

    public Holder.Reference<Item> builtInRegistryHolder() { return BuiltInRegistries.ITEM.wrapAsHolder(this); }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    /**
     * Always passes; Minecraft's Item starts eating here when the stack has edible food.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { }
    /**
     * Fixed 0 and NONE here; Minecraft gives a food's eating time and EAT.
     */
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }
    public boolean isValidRepairItem(ItemStack stack, ItemStack ingredient) { return false; }
    public boolean canFitInsideContainerItems() { return true; }
    public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction action, Player player) { return false; }
    public boolean overrideOtherStackedOnMe(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) { return false; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) { }
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() { };
    }

    public static class Properties {
        /**
         * Starts with max stack size only; Minecraft's defaults add lore, enchantments and rarity.
         */
        private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));

        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
        public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }
        /**
         * Unlike Minecraft, no DAMAGE 0 component is set.
         */
        public Properties durability(int durability) { return component(DataComponents.MAX_DAMAGE, durability).stacksTo(1); }
        public Properties attributes(ItemAttributeModifiers modifiers) { return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers); }
        @SuppressWarnings("unchecked")
        public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    }
}
