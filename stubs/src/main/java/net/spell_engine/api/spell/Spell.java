// Stand-in for Spell Engine's Spell, in the stand-in's own file format: school, range, passive, cooldown seconds, impacts, release.
package net.spell_engine.api.spell;

import java.util.List;

import net.spell_engine.api.spell.fx.Sound;
import net.spell_power.api.SpellSchool;

public class Spell {
    public SpellSchool school;
    public float range;
    public boolean passive;
    public float cooldown;
    public List<Impact> impacts = List.of();
    public Release release = new Release();

    public static class Impact {
        public Type type;
        public float amount;
        public String effect;
        public int duration;
        public int amplifier;
        public String handler;

        public enum Type { DAMAGE, STATUS_EFFECT, CUSTOM }
    }

    public static class Release {
        public Visuals visuals = new Visuals();
        public Sound sound;
        public String animation;
    }

    public static class Visuals {
        public Object[] particles = new Object[0];
    }
}
