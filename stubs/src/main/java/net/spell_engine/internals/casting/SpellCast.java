// Stand-in for Spell Engine's cast actions and animations.
package net.spell_engine.internals.casting;

public class SpellCast {
    public enum Action { CHANNEL, RELEASE }
    public enum Animation { CASTING, RELEASE }
}
