// Stand-in for Spell Engine's sounds: nothing is played here.
package net.spell_engine.utils;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.spell_engine.api.spell.fx.Sound;

public class SoundHelper {
    public static void playSound(Level level, Entity entity, Sound sound) { }
}
