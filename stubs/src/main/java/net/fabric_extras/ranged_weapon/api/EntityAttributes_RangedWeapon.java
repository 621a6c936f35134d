// Stand-in for the Ranged Weapon API's attributes.
package net.fabric_extras.ranged_weapon.api;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;

@EventBusSubscriber(modid = "ranged_weapon_api", bus = EventBusSubscriber.Bus.MOD)
public enum EntityAttributes_RangedWeapon {
    DAMAGE("damage"), PULL_TIME("pull_time"), HASTE("haste");

    public final ResourceLocation id;
    public final Holder<Attribute> entry;

    EntityAttributes_RangedWeapon(String name) {
        this.id = ResourceLocation.fromNamespaceAndPath("ranged_weapon", name);
        this.entry = Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, id, new Attribute("attribute.name.ranged_weapon." + name, 0) { });
    }

    /** Players get the ranged weapon attributes. */
    @SubscribeEvent
    public static void addAttributes(EntityAttributeModificationEvent event) {
        for (EntityAttributes_RangedWeapon attribute : values()) event.add(EntityType.PLAYER, attribute.entry);
    }
}
