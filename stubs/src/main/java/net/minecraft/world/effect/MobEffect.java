// Stand-in for Minecraft's MobEffect: attribute modifiers that scale with the level while it lasts.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final List<Object[]> modifiers = new ArrayList<>();

    protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }

    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        modifiers.add(new Object[]{attribute, id, amount, operation});
        return this;
    }

    @SuppressWarnings("unchecked")
    public void applyModifiers(LivingEntity entity, int amplifier, boolean add) {
        for (Object[] m : modifiers) {
            AttributeInstance instance = entity.getAttribute((Holder<Attribute>) m[0]);
            if (instance == null) continue;
            instance.removeModifier((ResourceLocation) m[1]);
            if (add) instance.addTransientModifier(new AttributeModifier((ResourceLocation) m[1], (double) m[2] * (amplifier + 1), (AttributeModifier.Operation) m[3]));
        }
    }
}
