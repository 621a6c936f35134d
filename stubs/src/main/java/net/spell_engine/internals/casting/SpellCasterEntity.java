// Stand-in for Spell Engine's caster interface.
package net.spell_engine.internals.casting;

public interface SpellCasterEntity {
    SpellCooldownManager getCooldownManager();
}
