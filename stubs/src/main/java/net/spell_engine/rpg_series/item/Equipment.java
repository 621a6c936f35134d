// Stand-in for rpg_series' equipment tiers, weapon types and loot properties.
package net.spell_engine.rpg_series.item;

public class Equipment {
    public enum Tier {
        TIER_0, TIER_1, TIER_2, TIER_3, TIER_4, TIER_5
    }

    public enum WeaponType { SPEAR, RAPID_CROSSBOW, HEAVY_CROSSBOW }

    public record LootProperties(int tier, String theme) {
        public static final LootProperties EMPTY = new LootProperties(-1, null);
        public static LootProperties of(int tier) { return new LootProperties(tier, null); }
    }
}
