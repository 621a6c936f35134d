// Stand-in for Spell Engine's relations: harm is allowed on anyone but oneself and allies.
package net.spell_engine.internals.target;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EntityRelations {
    public static boolean actionAllowed(SpellTarget.FocusMode focus, SpellTarget.Intent intent, LivingEntity caster, Entity target) {
        return intent == SpellTarget.Intent.HELPFUL || (target != caster && !caster.isAlliedTo(target));
    }
}
