// Stand-in for rpg_series' armour sets: four pieces built from the set's config, registered and put in the tab.
package net.spell_engine.rpg_series.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.spell_engine.rpg_series.config.ArmorSetConfig;

public class Armor {
    public static class Set {
        private final List<Item> pieces = new ArrayList<>();

        public List<Item> pieces() { return pieces; }

        public interface ItemFactory {
            Item create(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties settings);
        }
    }

    public static class Entry {
        private final Holder<ArmorMaterial> material;
        private final ResourceLocation id;
        private final Set.ItemFactory factory;
        private final ArmorSetConfig defaults;
        private final Set armorSet = new Set();

        private Entry(Holder<ArmorMaterial> material, ResourceLocation id, Set.ItemFactory factory, ArmorSetConfig defaults) {
            this.material = material; this.id = id; this.factory = factory; this.defaults = defaults;
        }

        public static Entry create(Holder<ArmorMaterial> material, ResourceLocation id, int durability, Set.ItemFactory factory, ArmorSetConfig defaults, Equipment.LootProperties loot) {
            // This stub ignores durability and loot, so the pieces get no durability. The real
            // entry uses both.
            return new Entry(material, id, factory, defaults);
        }
        public Set armorSet() { return armorSet; }
    }

    /** A conditional modifier list counts only when its mod is loaded; an attribute that is not registered is left out. */
    public static void register(Map<String, ArmorSetConfig> configs, List<Entry> entries, ResourceKey<CreativeModeTab> tab) {
        for (Entry entry : entries) {
            ArmorSetConfig config = configs.computeIfAbsent(entry.id.getPath(), key -> entry.defaults);
            ArmorSetConfig.Piece[] pieces = {config.head, config.chest, config.legs, config.feet};
            for (ArmorItem.Type type : ArmorItem.Type.values()) {
                ArmorSetConfig.Piece piece = pieces[type.ordinal()];
                EquipmentSlotGroup slot = EquipmentSlotGroup.bySlot(type.getSlot());
                ResourceLocation modifierId = ResourceLocation.fromNamespaceAndPath(entry.id.getNamespace(), "armor." + type.getName());
                ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder()
                        .add(Attributes.ARMOR, new AttributeModifier(modifierId, piece.armor, AttributeModifier.Operation.ADD_VALUE), slot);
                List<net.spell_engine.rpg_series.config.AttributeModifier> modifiers = new ArrayList<>(piece.attributes);
                piece.conditional_attributes.forEach((modId, list) -> { if (FabricLoader.getInstance().isModLoaded(modId)) modifiers.addAll(list); });
                for (net.spell_engine.rpg_series.config.AttributeModifier modifier : modifiers) {
                    BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse(modifier.attribute))
                            .ifPresent(attribute -> builder.add(attribute, new AttributeModifier(modifierId, modifier.value, modifier.operation), slot));
                }
                Item item = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(entry.id.getNamespace(), entry.id.getPath() + "_" + type.getName()),
                        entry.factory.create(entry.material, type, new Item.Properties().stacksTo(1).attributes(builder.build())));
                entry.armorSet.pieces.add(item);
                ItemGroupEvents.modifyEntriesEvent(tab).register(content -> content.accept(item));
            }
        }
    }
}
