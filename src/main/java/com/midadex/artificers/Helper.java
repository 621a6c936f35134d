/*
 * Folds the modifiers of several attribute instances into one starting value, with each instance
 * marked as adding or subtracting. The passes follow the game's own modifier order: flat additions
 * first, then base multipliers, then total multipliers, then clamping by each attribute's range.
 */
package com.midadex.artificers;

import com.midadex.artificers.mixin.EntityAttributeInstanceInvoker;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class Helper {

    /**
     * Example: initial 10, a POSITIVE instance holding ADD_VALUE 2, and a NEGATIVE instance
     * holding ADD_MULTIPLIED_BASE 0.5 and ADD_MULTIPLIED_TOTAL 0.5 give 12, then 12 - 6 = 6, then
     * 6 * 0.5 = 3. Null instances are skipped, and any sign other than POSITIVE or NEGATIVE throws
     * IllegalStateException.
     */
    @SafeVarargs
    public static double applyAttributeModifiers(double initial, Signed<AttributeInstance>... attributes) {
        for (Signed<AttributeInstance> signedAttribute : attributes) {
            if(signedAttribute.value() != null)
            for (var modifier : ((EntityAttributeInstanceInvoker) signedAttribute.value()).invokeGetModifiersByOperation(AttributeModifier.Operation.ADD_VALUE)) {
                switch (signedAttribute.sign()) {
                    case POSITIVE -> initial += modifier.amount();
                    case NEGATIVE -> initial -= modifier.amount();
                    default -> throw new IllegalStateException();
                }
            }
        }

        // From here, initial holds the post-addition base, so every base multiplier scales that
        // same base rather than compounding.
        double result = initial;

        for (Signed<AttributeInstance> signedAttribute : attributes) {
            if(signedAttribute.value() != null)
            for (var modifier : ((EntityAttributeInstanceInvoker) signedAttribute.value()).invokeGetModifiersByOperation(AttributeModifier.Operation.ADD_MULTIPLIED_BASE)) {
                switch (signedAttribute.sign()) {
                    case POSITIVE -> result += initial * modifier.amount();
                    case NEGATIVE -> result -= initial * modifier.amount();
                    default -> throw new IllegalStateException();
                }
            }
        }

        for (Signed<AttributeInstance> signedAttribute : attributes) {
            if(signedAttribute.value() != null)
            for (var modifier : ((EntityAttributeInstanceInvoker) signedAttribute.value()).invokeGetModifiersByOperation(AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)) {
                switch (signedAttribute.sign()) {
                    // Total multipliers compound. A NEGATIVE amount of 1 drives the result to
                    // zero.
                    case POSITIVE -> result *= 1.0 + modifier.amount();
                    case NEGATIVE -> result *= 1.0 - modifier.amount();
                    default -> throw new IllegalStateException();
                }
            }
        }

        // Each non-null instance's attribute clamps the result in turn, so the last instance's
        // range is applied last.
        for (Signed<AttributeInstance> signedAttribute : attributes) {
            if(signedAttribute.value() != null)
            result = signedAttribute.value().getAttribute().value().sanitizeValue(result);
        }

        return result;
    }
}
