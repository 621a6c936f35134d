// Stand-in for Minecraft's AttributeInstance: a base value and modifiers by id.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Holder<Attribute> attribute, double baseValue) { this.attribute = attribute; this.baseValue = baseValue; }

    public Holder<Attribute> getAttribute() { return attribute; }
    public double getBaseValue() { return baseValue; }
    public void setBaseValue(double baseValue) { this.baseValue = baseValue; }
    /**
     * Minecraft throws an IllegalArgumentException when a modifier with this id is already
     * applied. This stub quietly overwrites it.
     */
    public void addTransientModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
    public void addOrUpdateTransientModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
    public boolean removeModifier(ResourceLocation id) { return modifiers.remove(id) != null; }
    public AttributeModifier getModifier(ResourceLocation id) { return modifiers.get(id); }

    private Collection<AttributeModifier> getModifiersOrEmpty(AttributeModifier.Operation operation) {
        return modifiers.values().stream().filter(m -> m.operation() == operation).toList();
    }

    public double getValue() {
        double base = baseValue;
        for (AttributeModifier m : getModifiersOrEmpty(AttributeModifier.Operation.ADD_VALUE)) base += m.amount();
        double value = base;
        for (AttributeModifier m : getModifiersOrEmpty(AttributeModifier.Operation.ADD_MULTIPLIED_BASE)) value += base * m.amount();
        for (AttributeModifier m : getModifiersOrEmpty(AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)) value *= 1 + m.amount();
        return attribute.value().sanitizeValue(value);
    }
}
