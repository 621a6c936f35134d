// Stand-in for Spell Engine's container presets.
package net.spell_engine.api.spell.container;

public class SpellContainers {
    public static SpellContainer forRangedWeapon() { return SpellContainer.EMPTY; }
    public static SpellContainer forMeleeWeapon() { return SpellContainer.EMPTY; }
}
