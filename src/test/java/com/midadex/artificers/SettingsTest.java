/*
 * Checks that config files present before loading change what gets registered: a firecannon damage
 * of 20, and ignore_items_required_mods set to true. It does not extend ModTest, so it has no
 * world or player, only its own load.
 */
package com.midadex.artificers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.fabric_extras.ranged_weapon.api.EntityAttributes_RangedWeapon;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SettingsTest {
    private static final Path CONFIG = Path.of("config");

    @BeforeAll
    static void writeSettingsThenLoad() throws IOException {
        Files.createDirectories(CONFIG.resolve("artificers"));
        // Both files must be written before Launcher.load below, which is what reads them.
        Files.writeString(CONFIG.resolve("artificers/equipment_v2.json"), "{\"ranged_weapons\": {\"firecannon\": {\"damage\": 20, \"pull_time_bonus\": 1, \"velocity\": 1}}}");
        Files.writeString(CONFIG.resolve("artificers/tweaks.json"), "{\"ignore_items_required_mods\": true}");
        Launcher.load(Dist.DEDICATED_SERVER);
    }

    @AfterAll
    static void removeSettings() throws IOException {
        // Files.walk also yields config itself; in reverse order every path comes before its
        // parent, so each directory is already empty when it is deleted.
        try (Stream<Path> files = Files.walk(CONFIG)) {
            for (Path file : files.sorted(Comparator.reverseOrder()).toList()) {
                Files.delete(file);
            }
        }
    }

    @Test
    void settingsChangeTheRegisteredWeaponsAndBringTheModGatedOnes() {
        // The default stack carries the item's attribute modifier component. Its first entry for
        // ranged damage, matched by identity, must hold the configured 20, and orElseThrow fails
        // the test if there is none.
        ItemAttributeModifiers modifiers = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(Artificers.ID, "firecannon")).getDefaultInstance().get(DataComponents.ATTRIBUTE_MODIFIERS);
        assertEquals(20, modifiers.modifiers().stream().filter(e -> e.attribute() == EntityAttributes_RangedWeapon.DAMAGE.entry).findFirst().orElseThrow().modifier().amount());
        // These are the items LoadingTest expects to be missing under default tweaks.
        for (String item : new String[]{"ruby_repeating_crossbow", "ruby_firecannon", "ruby_flintlock", "ruby_pike", "aeternium_pike"}) {
            assertNotNull(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(Artificers.ID, item)), item);
        }
    }
}
