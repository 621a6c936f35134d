// Stand-in for Spell Engine's spell execution: refused while cooling down, else cast event, custom delivery or impacts, then the cooldown.
package net.spell_engine.internals;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellEvents;
import net.spell_engine.api.spell.event.SpellHandlers;
import net.spell_engine.internals.casting.SpellCast;
import net.spell_engine.internals.container.SpellContainerSource;
import net.spell_engine.internals.cost.SpellCooldowns;
import net.spell_engine.internals.impact.SpellImpacts;
import net.spell_engine.internals.target.SpellTarget;
import net.spell_power.api.SpellPower;

public class SpellExecution {
    public record DeliveryTarget(Entity entity) { }

    public record ImpactContext(float channel, SpellPower.Result power) {
        public ImpactContext() { this(1, null); }
        public ImpactContext channeled(float multiplier) { return new ImpactContext(multiplier, power); }
        public ImpactContext power(SpellPower.Result power) { return new ImpactContext(channel, power); }
    }

    /** A spell still cooling down for the caster is not cast. The cooldown lands only when the delivery succeeded or an impact was performed. */
    public static void performSpell(Level world, Player player, Holder<Spell> spell, SpellTarget.SearchResult targets, SpellCast.Action action, float progress) {
        if (player.getCooldownManager().isCoolingDown(spell)) return;
        SpellEvents.SPELL_CAST.invoker().onSpellCast(new SpellEvents.Args(player, spell));
        ResourceLocation id = ResourceLocation.parse(spell.getRegisteredName());
        ImpactContext context = new ImpactContext().power(SpellPower.getSpellPower(spell.value().school, player));
        SpellHandlers.CustomDelivery delivery = SpellHandlers.customDelivery.get(id);
        boolean released = false;
        if (delivery != null) {
            released = delivery.onSpellDelivery(world, spell, player, targets.entities().stream().map(DeliveryTarget::new).toList(), context, null);
        } else {
            for (Entity target : targets.entities()) released |= SpellImpacts.performImpacts(world, player, target, target, spell, spell.value().impacts, context);
        }
        if (released) SpellCooldowns.imposeCooldown(player, SpellContainerSource.getFirstSourceOfSpell(id, player), spell, progress);
    }
}
