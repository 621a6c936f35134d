// Stand-in for rpg_series' armour set config: protection and modifiers per piece, some only with another mod.
package net.spell_engine.rpg_series.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArmorSetConfig {
    public Piece head;
    public Piece chest;
    public Piece legs;
    public Piece feet;

    public static ArmorSetConfig with(Piece head, Piece chest, Piece legs, Piece feet) {
        ArmorSetConfig config = new ArmorSetConfig();
        config.head = head; config.chest = chest; config.legs = legs; config.feet = feet;
        return config;
    }

    public static class Piece {
        public float armor;
        public List<AttributeModifier> attributes = new ArrayList<>();
        public Map<String, List<AttributeModifier>> conditional_attributes = new LinkedHashMap<>();

        private Piece() { }
        public Piece(int armor) { this.armor = armor; }

        public Piece addAll(List<AttributeModifier> modifiers) { attributes.addAll(modifiers); return this; }
        public Piece addConditional(String modId, List<AttributeModifier> modifiers) { conditional_attributes.put(modId, new ArrayList<>(modifiers)); return this; }
    }
}
