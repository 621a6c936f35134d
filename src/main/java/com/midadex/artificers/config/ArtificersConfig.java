package com.midadex.artificers.config;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabric_extras.ranged_weapon.api.RangedConfig;
import net.spell_engine.rpg_series.config.ArmorSetConfig;
import net.spell_engine.rpg_series.config.WeaponConfig;

/**
 * Keyed by item or set name; entries missing here are filled with their defaults when registered.
 */
public class ArtificersConfig {
    /**
     * Each map is a LinkedHashMap, so its entries keep the order they were added in.
     */
    public Map<String, RangedConfig> ranged_weapons = new LinkedHashMap<>();
    public Map<String, WeaponConfig> melee_weapons = new LinkedHashMap<>();
    public Map<String, ArmorSetConfig> armor_sets = new LinkedHashMap<>();
}
