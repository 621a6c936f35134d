// Stand-in for the Ranged Weapon API's attributes.
package net.fabric_extras.ranged_weapon.api;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

public enum EntityAttributes_RangedWeapon {
    DAMAGE("damage"), PULL_TIME("pull_time"), HASTE("haste");

    public final ResourceLocation id;
    public final Holder<Attribute> entry;

    EntityAttributes_RangedWeapon(String name) {
        this.id = ResourceLocation.fromNamespaceAndPath("ranged_weapon", name);
        this.entry = Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, id, new Attribute("attribute.name.ranged_weapon." + name, 0) { });
    }
}
