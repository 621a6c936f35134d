/*
 * Checks what loading the mod leaves behind: default config files on disk, registered items,
 * entities, effects, attributes, spell handlers and a spell school, and the creative tab's
 * contents. It also checks two calculations, the ranged-gadget school power and
 * Helper.applyAttributeModifiers. The registry checks read what ModTest.loadMod filled once for
 * the class. The school test works on the fresh player that ModTest builds before each test.
 */
package com.midadex.artificers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.artificers.effects.Effects;
import com.midadex.artificers.entity.MortarEntity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.spell_engine.api.spell.event.SpellHandlers;
import net.spell_power.api.SpellPower;
import net.spell_power.api.SpellSchools;

import org.junit.jupiter.api.Test;

class LoadingTest extends ModTest {
    /**
     * Puts a path in the mod's namespace, so each lookup below only names the item, entity, effect
     * or spell.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(Artificers.ID, path);
    }

    @Test
    void loadingRegistersEverythingAndWritesTheConfig() throws Exception {
        // Reads from the config folder under the working directory, which must exist once loadMod
        // has run; only one key each file must contain is checked, not the whole default content.
        assertTrue(Files.readString(Path.of("config/artificers/equipment_v2.json")).contains("\"firecannon\""));
        assertTrue(Files.readString(Path.of("config/artificers/tweaks.json")).contains("ignore_items_required_mods"));
        for (String item : List.of("repeating_crossbow", "firecannon", "flintlock", "stone_pike", "peasant_helmet", "alchemy_pouch", "bomb", "mine", "mortar")) {
            assertNotNull(BuiltInRegistries.ITEM.get(id(item)), item);
        }
        // With default tweaks the ruby and aeternium items are expected to be missing;
        // SettingsTest sets ignore_items_required_mods to true and expects them registered.
        assertNull(BuiltInRegistries.ITEM.get(id("ruby_firecannon")));
        assertNull(BuiltInRegistries.ITEM.get(id("aeternium_pike")));
        for (String entity : List.of("trap", "bomb", "mine", "mortar")) {
            assertNotNull(BuiltInRegistries.ENTITY_TYPE.get(id(entity)), entity);
        }
        assertEquals(id("sundered"), Effects.SUNDERED.id());
        assertEquals(id("magsize"), ArtificersAttributes.MAGSIZE.id());
        assertTrue(ArtificersAttributes.DETOSPEED.value().isClientSyncable());
        // containsAll passes even if more delivery handlers are registered, so this lists the ids
        // that must be there, not the full set.
        assertTrue(SpellHandlers.customDelivery.keySet().containsAll(List.of(id("beartrap"), id("laytrap"), id("1_placemine"), id("throwbomb"), id("detonate_mines"), id("prepare"), id("place_mortar"), id("cascade"))));
        assertTrue(SpellHandlers.customImpact.containsKey(id("delay_refresh")));
        // This school id is in the spell_power namespace, so it is built directly rather than with
        // id().
        assertNotNull(SpellSchools.getSchool(ResourceLocation.fromNamespaceAndPath("spell_power", "ranged_gadget_fire")));
        // The mortar is created but never added to the level; its knockback resistance of 10 is
        // read straight from the new entity's attributes.
        MortarEntity mortar = Entities.MORTAR.create(level);
        assertEquals(10, mortar.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
    }

    @Test
    void creativeTabListsWeaponsArmourBundlesAndGadgets() {
        // Each displayed stack becomes its item's registry id; toList keeps repeats, so the size
        // check below counts stacks, not distinct items.
        List<ResourceLocation> shown = Items.ARTIFICERS.getDisplayItems().stream().map(ItemStack::getItem).map(BuiltInRegistries.ITEM::getKey).toList();
        assertTrue(shown.containsAll(List.of(id("repeating_crossbow"), id("firecannon"), id("diamond_flintlock"), id("netherite_pike"),
                id("artillerist_netherite_boots"), id("bundle_of_plentiful_arrows"), id("bundle_of_salvaging"), id("alchemy_pouch"), id("bomb"), id("mine"), id("mortar"))), shown.toString());
        // The list above is only a sample; the exact count of 31 is what notices an item added to
        // or dropped from the tab.
        assertEquals(31, shown.size());
    }

    @Test
    void rangedGadgetSchoolsAddTheBaseMagicPower() {
        // Magic bases 10, 7 and 3 plus ranged damage 2 give the expected 12, 9 and 5: each ranged
        // school's base is its magic school's base plus the player's ranged damage.
        player.getAttribute(SpellSchools.FIRE.attributeEntry).setBaseValue(10);
        player.getAttribute(SpellSchools.FROST.attributeEntry).setBaseValue(7);
        player.getAttribute(SpellSchools.ARCANE.attributeEntry).setBaseValue(3);
        rangedPower(2);
        assertEquals(12, SpellPower.getSpellPower(ArtificersSchools.RANGED_FIRE, player).baseValue());
        assertEquals(9, SpellPower.getSpellPower(ArtificersSchools.RANGED_FROST, player).baseValue());
        assertEquals(5, SpellPower.getSpellPower(ArtificersSchools.RANGED_ARCANE, player).baseValue());
    }

    @Test
    void attributeModifiersFoldInVanillaOrder() {
        // From base 10, additions of 2 and 3 give 15 when positive and 10 − 5 = 5 when negative,
        // so NEGATIVE applies each amount with its sign flipped.
        AttributeInstance additions = new AttributeInstance(Attributes.ARMOR, 0);
        additions.addTransientModifier(new AttributeModifier(id("a"), 2, AttributeModifier.Operation.ADD_VALUE));
        additions.addTransientModifier(new AttributeModifier(id("b"), 3, AttributeModifier.Operation.ADD_VALUE));
        assertEquals(15, Helper.applyAttributeModifiers(10, Sign.POSITIVE.wrap(additions)));
        assertEquals(5, Helper.applyAttributeModifiers(10, Sign.NEGATIVE.wrap(additions)));

        AttributeInstance multipliers = new AttributeInstance(Attributes.ARMOR, 0);
        // Two ADD_MULTIPLIED_BASE of 0.5 each add 0.5 × 10: 10 + 5 + 5 = 20, summed rather than
        // compounded.
        multipliers.addTransientModifier(new AttributeModifier(id("c"), 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
        multipliers.addTransientModifier(new AttributeModifier(id("d"), 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
        assertEquals(20, Helper.applyAttributeModifiers(10, Sign.POSITIVE.wrap(multipliers)));
        // ADD_MULTIPLIED_TOTAL then multiplies the running result in turn: 20 × 1.5 × 1.5 = 45.
        // This is the vanilla order: additions, then base multipliers, then total multipliers.
        multipliers.addTransientModifier(new AttributeModifier(id("e"), 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        multipliers.addTransientModifier(new AttributeModifier(id("f"), 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        assertEquals(45, Helper.applyAttributeModifiers(10, Sign.POSITIVE.wrap(multipliers)));

        AttributeInstance total = new AttributeInstance(Attributes.ARMOR, 0);
        total.addTransientModifier(new AttributeModifier(id("g"), 1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        // Negated, a total multiplier of 1 gives 10 × (1 − 1) = 0; a null instance leaves the
        // value at 10.
        assertEquals(0, Helper.applyAttributeModifiers(10, Sign.NEGATIVE.wrap(total)));
        assertEquals(10, Helper.applyAttributeModifiers(10, Sign.POSITIVE.wrap((AttributeInstance) null)));
    }
}
