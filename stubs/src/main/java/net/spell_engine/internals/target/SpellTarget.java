// Stand-in for Spell Engine's targeting types.
package net.spell_engine.internals.target;

import java.util.List;

import net.minecraft.world.entity.Entity;

public class SpellTarget {
    public enum FocusMode { DIRECT, AREA }
    public enum Intent { HARMFUL, HELPFUL }

    public record SearchResult(List<Entity> entities) {
        public static SearchResult empty() { return new SearchResult(List.of()); }
        public static SearchResult of(List<? extends Entity> entities) { return new SearchResult(List.copyOf(entities)); }
    }
}
