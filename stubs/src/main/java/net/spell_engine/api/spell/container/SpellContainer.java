// Stand-in for Spell Engine's spell container: the spell ids an item carries.
package net.spell_engine.api.spell.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceLocation;

public record SpellContainer(List<String> spell_ids) {
    public static final DataComponentType<SpellContainer> COMPONENT = new DataComponentType<>("spell_engine:spell_container");
    public static final SpellContainer EMPTY = new SpellContainer(List.of());

    public SpellContainer withSpellId(ResourceLocation id) {
        List<String> ids = new ArrayList<>(spell_ids);
        ids.add(id.toString());
        return new SpellContainer(List.copyOf(ids));
    }
}
