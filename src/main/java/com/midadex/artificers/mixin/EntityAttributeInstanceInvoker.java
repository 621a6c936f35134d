package com.midadex.artificers.mixin;

import java.util.Collection;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * The invoker's string must match the target method's name exactly, or the mixin fails to apply.
 */
@Mixin(AttributeInstance.class)
public interface EntityAttributeInstanceInvoker {
    /**
     * The instance's modifiers of one operation, in the order they were added.
     */
    @Invoker("getModifiersOrEmpty")
    Collection<AttributeModifier> invokeGetModifiersByOperation(AttributeModifier.Operation operation);
}
