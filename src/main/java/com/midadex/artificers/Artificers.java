/*
 * Central entry points for the mod. It holds the mod id, a logger and two config managers stored
 * in the artificers directory. It exposes init plus separate registration steps that the
 * loader-specific code calls. registerItems reads itemConfig.value, so init is called before it.
 */
package com.midadex.artificers;

import com.midadex.artificers.config.ArtificersConfig;
import com.midadex.artificers.config.Default;
import com.midadex.artificers.config.TweaksConfig;
import com.midadex.artificers.effects.Effects;
import com.midadex.artificers.spells.ArtificersCustomImpacts;

import net.tiny_config.ConfigManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Artificers {
    public static final String MOD_ID = "artificers";
    public static final String ID = "artificers";

    public static final Logger LOGGER = LoggerFactory.getLogger(Artificers.ID);
    /**
     * The tweaks config starts from a fresh TweaksConfig, and the equipment config starts from
     * Default.itemConfig under the file name equipment_v2.
     */
    public static ConfigManager<TweaksConfig> tweaksConfig = new ConfigManager<>("tweaks", new TweaksConfig()).builder().setDirectory("artificers").sanitize(true).build();
    public static ConfigManager<ArtificersConfig> itemConfig = new ConfigManager<>("equipment_v2", Default.itemConfig).builder().setDirectory("artificers").sanitize(true).build();

    public static void init() {
        itemConfig.refresh();
        tweaksConfig.refresh();
    }


    public static void registerItems(){
        Items.registerRanged(itemConfig.value.ranged_weapons);
        Items.registerWeapons(itemConfig.value.melee_weapons);
        Items.alchemyRefresh();
        Armors.register(itemConfig.value.armor_sets);
        // The config is saved only after all four consumers above have read its value.
        itemConfig.save();
    }
    public static void registerEntities(){
        Entities.register();
    }

    public static void registerEffects(){
        Effects.register();
    }
    public static void registerAttributes(){
        ArtificersAttributes.register();
    }
    public static void registerSpells(){
        Spells.registerDeliveries();
        ArtificersSchools.register();
        ArtificersCustomImpacts.registerImpacts();

    }

}
