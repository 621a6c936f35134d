// Stand-in for rpg_series' melee weapons: damage and speed from the config, registered and put in the tab.
package net.spell_engine.rpg_series.item;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.spell_engine.api.spell.container.SpellContainer;
import net.spell_engine.rpg_series.config.WeaponConfig;

public class Weapon {
    public interface Factory {
        Item create(Tier material, Item.Properties settings);
    }

    public record CustomMaterial(Tier tier, Supplier<Ingredient> repair) implements Tier {
        public static CustomMaterial matching(Tiers tier, Supplier<Ingredient> repair) { return new CustomMaterial(tier, repair); }
        public int getUses() { return tier.getUses(); }
        public Ingredient getRepairIngredient() { return repair.get(); }
    }

    public static class Entry {
        private final String namespace;
        private final String name;
        private final CustomMaterial material;
        private final Factory factory;
        private final WeaponConfig defaults;
        private final Equipment.WeaponType type;
        private SpellContainer spellContainer;
        private Equipment.LootProperties loot = Equipment.LootProperties.EMPTY;
        private Item item;

        public Entry(String namespace, String name, CustomMaterial material, Factory factory, WeaponConfig defaults, Equipment.WeaponType type) {
            this.namespace = namespace; this.name = name; this.material = material; this.factory = factory; this.defaults = defaults; this.type = type;
        }

        /** The stand-in's entries name no required mod. */
        public boolean isRequiredModInstalled() { return true; }
        public Entry spellContainer(SpellContainer container) { this.spellContainer = container; return this; }
        public Entry withAdditionalSpell(String spellId) { this.spellContainer = spellContainer.withSpellId(ResourceLocation.parse(spellId)); return this; }
        public Entry loot(Equipment.LootProperties loot) { this.loot = loot; return this; }
        public Item item() { return item; }
    }

    public static void register(Map<String, WeaponConfig> configs, List<Entry> entries, ResourceKey<CreativeModeTab> tab) {
        for (Entry entry : entries) {
            WeaponConfig config = configs.computeIfAbsent(entry.name, key -> entry.defaults);
            Item.Properties settings = new Item.Properties().durability(entry.material.getUses()).attributes(ItemAttributeModifiers.builder()
                    .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.withDefaultNamespace("base_attack_damage"), config.attack_damage, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .add(Attributes.ATTACK_SPEED, new AttributeModifier(ResourceLocation.withDefaultNamespace("base_attack_speed"), config.attack_speed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .build());
            if (entry.spellContainer != null) settings.component(SpellContainer.COMPONENT, entry.spellContainer);
            entry.item = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(entry.namespace, entry.name), entry.factory.create(entry.material, settings));
            ItemGroupEvents.modifyEntriesEvent(tab).register(content -> content.accept(entry.item));
        }
    }
}
