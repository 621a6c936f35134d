// Stand-in for Spell Engine's cooldowns: on the caster's spell, and on the source item when there is one.
package net.spell_engine.internals.cost;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.container.SpellContainerSource;

public class SpellCooldowns {
    public static void imposeCooldown(Player player, SpellContainerSource.SourcedContainer source, Holder<Spell> spell, float progress) {
        int ticks = Math.round(spell.value().cooldown * 20 * progress);
        if (ticks <= 0) return;
        player.getCooldownManager().set(spell, ticks, false);
        if (source != null && !source.itemStack().isEmpty()) player.getCooldowns().addCooldown(source.itemStack().getItem(), ticks);
    }
}
