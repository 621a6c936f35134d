/*
 * Adds a repeater flag to every AbstractArrow and exposes it through ArrowInterface, so any arrow
 * cast to that interface can read or set it.
 */
package com.midadex.artificers.mixin;

import com.midadex.artificers.ArrowInterface;

import net.minecraft.world.entity.projectile.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Keeps the repeater mark on every arrow.
 */
@Mixin(AbstractArrow.class)
public class AbstractArrowMixin implements ArrowInterface {
    @Unique
    private boolean artificers$repeater;

    @Override
    public boolean isRepeater() {
        return artificers$repeater;
    }

    @Override
    public void setRepeater(boolean repeater) {
        artificers$repeater = repeater;
    }
}
