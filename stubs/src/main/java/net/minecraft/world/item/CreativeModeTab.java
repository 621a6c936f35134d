// Stand-in for Minecraft's CreativeModeTab: its contents come from the Fabric entries event of its key.
package net.minecraft.world.item;

import java.util.Collection;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTab {
    private final Supplier<ItemStack> icon;
    private final Component title;

    public CreativeModeTab(Supplier<ItemStack> icon, Component title) { this.icon = icon; this.title = title; }

    /**
     * Rebuilds from the Fabric entries event on each call, whereas Minecraft returns contents
     * cached by buildContents.
     */
    public Collection<ItemStack> getDisplayItems() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getKey(this))).invoker().modifyEntries(entries);
        return entries.getDisplayStacks();
    }
}
