// Stand-in for Minecraft's AttributeSupplier: an entity type's base attribute values.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> values;

    private AttributeSupplier(Map<Holder<Attribute>, Double> values) { this.values = values; }

    public static Builder builder() { return new Builder(); }
    public boolean hasAttribute(Holder<Attribute> attribute) { return values.containsKey(attribute); }
    /**
     * Minecraft throws an IllegalArgumentException for an attribute the supplier lacks. Here,
     * unboxing the null throws a NullPointerException instead.
     */
    public double getBaseValue(Holder<Attribute> attribute) { return values.get(attribute); }

    public static class Builder {
        private final Map<Holder<Attribute>, Double> values = new HashMap<>();
        public Builder() { }
        public Builder(AttributeSupplier base) { values.putAll(base.values); }
        public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().getDefaultValue()); }
        public Builder add(Holder<Attribute> attribute, double value) { values.put(attribute, value); return this; }
        public AttributeSupplier build() { return new AttributeSupplier(new HashMap<>(values)); }
    }
}
