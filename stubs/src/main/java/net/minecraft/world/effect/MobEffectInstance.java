// Stand-in for Minecraft's MobEffectInstance: an effect, its ticks left and its amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;

    /**
     * Drops ambient and visible, which Minecraft's instance keeps.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier;
    }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }

    public Holder<MobEffect> getEffect() { return effect; }
    public int getAmplifier() { return amplifier; }
    /** Counts one tick down; false once it has run out. */
    public boolean tick() { return --duration > 0; }
}
