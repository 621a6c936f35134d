/*
 * Registers four mod attributes when the class first loads. Each gets the id artificers:<name>,
 * the translation key attribute.artificers.<name> and a NaN default from DynamicAttribute.
 * register() then marks all four as synced to clients. Calling register() also triggers the static
 * block, so the registrations happen no later than that call.
 */
package com.midadex.artificers;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class ArtificersAttributes {
    public static Holder<Attribute> MAGSIZE;
    public static Holder<Attribute> DOUBLEDONK;
    public static Holder<Attribute> DETOSPEED;
    public static Holder<Attribute> TRAPVISIBILITY;

    static {
        MAGSIZE = attribute("magsize");
        DOUBLEDONK = attribute("doubledonk");
        DETOSPEED = attribute("detospeed");
        TRAPVISIBILITY = attribute("trapvisibility");
    }

    private static Holder<Attribute> attribute(String name) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.fromNamespaceAndPath(Artificers.ID, name), new DynamicAttribute("attribute.artificers." + name));
    }


    public static void register() {
        DOUBLEDONK.value().setSyncable(true);
        DETOSPEED.value().setSyncable(true);
        TRAPVISIBILITY.value().setSyncable(true);
        MAGSIZE.value().setSyncable(true);

    }
}
