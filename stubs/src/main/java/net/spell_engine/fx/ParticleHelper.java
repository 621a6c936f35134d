// Stand-in for Spell Engine's particles: nothing is drawn here.
package net.spell_engine.fx;

import net.minecraft.world.entity.Entity;

public class ParticleHelper {
    public static void sendBatches(Entity source, Object[] batches) { }
}
