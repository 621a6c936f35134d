// Stand-in for Spell Engine's projectile launcher: a falling projectile lands its spell's impacts on the target.
package net.spell_engine.internals.delivery;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.SpellExecution;
import net.spell_engine.internals.impact.SpellImpacts;

public class ProjectileLauncher {
    public static void fallProjectile(Level world, LivingEntity caster, Entity target, Vec3 position, Holder<Spell> spell, SpellExecution.ImpactContext context) {
        // In this stub the impacts land at once and position is unused. The real launcher spawns a
        // falling projectile there.
        SpellImpacts.performImpacts(world, caster, target, target, spell, spell.value().impacts, context);
    }
}
