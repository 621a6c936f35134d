// Stand-in for Spell Engine's sound reference.
package net.spell_engine.api.spell.fx;

import net.minecraft.resources.ResourceLocation;

public record Sound(String id) {
    public Sound(ResourceLocation id) { this(id.toString()); }
}
