// Stand-in for rpg_series' ranged weapons: each entry built with its config, registered and put in the tab.
package net.spell_engine.rpg_series.item;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabric_extras.ranged_weapon.api.RangedConfig;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.spell_engine.api.spell.container.SpellContainer;

public class RangedWeapon {
    public interface Factory {
        Item create(Item.Properties settings, RangedConfig config, Supplier<Ingredient> repair);
    }

    public static class Entry {
        private final ResourceLocation id;
        private final Equipment.Tier tier;
        private final Factory factory;
        private final RangedConfig defaults;
        private final Supplier<Ingredient> repair;
        private final Equipment.WeaponType type;
        private SpellContainer spellContainer;
        private Equipment.LootProperties loot = Equipment.LootProperties.EMPTY;
        private Item item;

        public Entry(ResourceLocation id, Equipment.Tier tier, Factory factory, RangedConfig defaults, Supplier<Ingredient> repair, Equipment.WeaponType type) {
            this.id = id; this.tier = tier; this.factory = factory; this.defaults = defaults; this.repair = repair; this.type = type;
        }

        public Entry spellContainer(SpellContainer container) { this.spellContainer = container; return this; }
        public Entry loot(int tier, String theme) { this.loot = new Equipment.LootProperties(tier, theme); return this; }
        public Item item() { return item; }
    }

    /** The config of each entry comes from the map, or its defaults go into the map. */
    public static void register(Map<String, RangedConfig> configs, List<Entry> entries, ResourceKey<CreativeModeTab> tab) {
        for (Entry entry : entries) {
            RangedConfig config = configs.computeIfAbsent(entry.id.getPath(), key -> entry.defaults);
            Item.Properties settings = new Item.Properties();
            if (entry.spellContainer != null) settings.component(SpellContainer.COMPONENT, entry.spellContainer);
            entry.item = Registry.register(BuiltInRegistries.ITEM, entry.id, entry.factory.create(settings, config, entry.repair));
            ItemGroupEvents.modifyEntriesEvent(tab).register(content -> content.accept(entry.item));
        }
    }
}
