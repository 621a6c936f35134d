// Stand-in for Minecraft's generic attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
    public static final Holder<Attribute> ARMOR = register("generic.armor", 0);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register("generic.armor_toughness", 0);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2);
    public static final Holder<Attribute> ATTACK_SPEED = register("generic.attack_speed", 4);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("generic.knockback_resistance", 0);
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20);

    private static Holder<Attribute> register(String name, double defaultValue) {
        // Minecraft registers these as RangedAttribute, which clamps values to a minimum and
        // maximum. This plain Attribute never clamps.
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(name), new Attribute("attribute.name." + name, defaultValue));
    }
}
