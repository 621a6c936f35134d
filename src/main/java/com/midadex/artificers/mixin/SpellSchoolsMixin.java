/*
 * Once SpellSchools has finished its static initialisation, adds the mod's three ranged schools to
 * its registry.
 */
package com.midadex.artificers.mixin;

import com.midadex.artificers.ArtificersSchools;

import net.spell_power.api.SpellSchools;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SpellSchools.class)
public class SpellSchoolsMixin {
    @Inject(method = "<clinit>()V", at = @At("TAIL"))
    private static void static_tail_artificers(CallbackInfo ci) {
        // A school whose attributeEntry is null is skipped rather than registered, and the same
        // check applies to each of the three schools.
        if (ArtificersSchools.RANGED_FROST.attributeEntry != null) {
            SpellSchools.register(ArtificersSchools.RANGED_FROST);
        }
        if (ArtificersSchools.RANGED_FIRE.attributeEntry != null) {
            SpellSchools.register(ArtificersSchools.RANGED_FIRE);
        }
        if (ArtificersSchools.RANGED_ARCANE.attributeEntry != null) {
            SpellSchools.register(ArtificersSchools.RANGED_ARCANE);
        }

    }
}
