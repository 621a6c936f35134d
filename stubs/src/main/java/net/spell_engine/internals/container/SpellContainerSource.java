// Stand-in for Spell Engine's container sources: the spell containers of the items a player holds and wears.
package net.spell_engine.internals.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.container.SpellContainer;
import net.spell_engine.api.spell.registry.SpellRegistry;

public class SpellContainerSource {
    public record SourcedContainer(String name, ItemStack itemStack, SpellContainer container) { }
    public record SpellSet(List<Holder<Spell>> actives, List<Holder<Spell>> passives) { }

    private static List<SourcedContainer> sources(Player player) {
        List<SourcedContainer> sources = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = player.getItemBySlot(slot);
            SpellContainer container = stack.get(SpellContainer.COMPONENT);
            if (container != null) sources.add(new SourcedContainer(slot.name().toLowerCase(), stack, container));
        }
        return sources;
    }

    public static SpellSet getSpellsOf(Player player) {
        SpellSet set = new SpellSet(new ArrayList<>(), new ArrayList<>());
        for (SourcedContainer source : sources(player)) {
            for (String id : source.container().spell_ids()) {
                SpellRegistry.from(player.level()).getHolder(ResourceLocation.parse(id)).ifPresent(h -> (h.value().passive ? set.passives() : set.actives()).add(h));
            }
        }
        return set;
    }

    public static SpellContainer activeContainerOf(Player player) {
        SpellContainer container = player.getMainHandItem().get(SpellContainer.COMPONENT);
        return container == null ? SpellContainer.EMPTY : container;
    }

    public static SourcedContainer getFirstSourceOfSpell(ResourceLocation spellId, Player player) {
        for (SourcedContainer source : sources(player)) if (source.container().spell_ids().contains(spellId.toString())) return source;
        return null;
    }
}
