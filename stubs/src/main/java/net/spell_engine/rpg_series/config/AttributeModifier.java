// Stand-in for rpg_series' configured attribute modifier.
package net.spell_engine.rpg_series.config;

import net.minecraft.resources.ResourceLocation;

public class AttributeModifier {
    public String attribute;
    public float value;
    public net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation operation;

    private AttributeModifier(ResourceLocation attribute, float value, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation operation) {
        this.attribute = attribute.toString(); this.value = value; this.operation = operation;
    }

    public static AttributeModifier multiply(ResourceLocation attribute, float value) { return new AttributeModifier(attribute, value, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_MULTIPLIED_BASE); }
    public static AttributeModifier bonus(ResourceLocation attribute, float value) { return new AttributeModifier(attribute, value, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE); }
}
