/*
 * An attribute built from just a translation key, with NaN as its default value.
 */
package com.midadex.artificers;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class DynamicAttribute extends Attribute {
    public DynamicAttribute(String translationKey) {
        super(translationKey,Double.NaN);
    }


}
