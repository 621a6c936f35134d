// Stand-in for Spell Engine's cooldown manager: spells a caster may not cast until a game time.
package net.spell_engine.internals.casting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.spell_engine.api.spell.Spell;

public class SpellCooldownManager {
    private final Entity owner;
    private final Map<Holder<Spell>, Long> until = new HashMap<>();

    public SpellCooldownManager(Entity owner) { this.owner = owner; }

    public void set(Holder<Spell> spell, int ticks, boolean force) { until.put(spell, owner.level().getGameTime() + ticks); }
    public boolean isCoolingDown(Holder<Spell> spell) { return until.getOrDefault(spell, 0L) > owner.level().getGameTime(); }
}
