// Stand-in for Spell Engine's spell events.
package net.spell_engine.api.spell.event;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.spell_engine.api.spell.Spell;

public class SpellEvents {
    public static final Event<Cast> SPELL_CAST = new Event<>(listeners -> args -> listeners.forEach(l -> l.onSpellCast(args)));

    public interface Cast {
        void onSpellCast(Args args);
    }

    public record Args(LivingEntity caster, Holder<Spell> spell) { }
}
