// Stand-in for Minecraft's LivingEntity: health, attributes, effects, equipment and item use.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS);
    }

    /** An instance only for the attributes of the type's defaults, null for any other. */
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        AttributeSupplier defaults = DefaultAttributes.getSupplier(getType());
        return !defaults.hasAttribute(attribute) ? null : attributes.computeIfAbsent(attribute, a -> new AttributeInstance(a, defaults.getBaseValue(a)));
    }
    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return health <= 0; }
    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }

    /** Armour takes 4% off per point, up to 20 points. */
    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive()) return false;
        // Minecraft's damage reduction also uses armour toughness and the size of the hit, and it
        // goes through invulnerability and absorption. The stub applies a flat 4% per armour
        // point, capped at 20, and ignores toughness. For example, 10 damage against 2 armour
        // leaves 10 × (1 − 2/25) = 9.2 taken from health.
        health -= amount * (1 - (float) Math.min(20, Math.max(0, getAttributeValue(Attributes.ARMOR))) / 25);
        return true;
    }

    public boolean addEffect(MobEffectInstance instance) {
        // Minecraft keeps an existing instance of the effect and only updates it from a stronger
        // or longer one, and it can refuse the effect altogether. This stub removes and replaces
        // the instance every time and always returns true.
        removeEffect(instance.getEffect());
        effects.put(instance.getEffect(), instance);
        instance.getEffect().value().applyModifiers(this, instance.getAmplifier(), true);
        return true;
    }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance instance = effects.remove(effect);
        if (instance != null) effect.value().applyModifiers(this, instance.getAmplifier(), false);
        return instance != null;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    /** The old stack's attribute modifiers for this slot leave the entity, the new stack's join it. */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        applyModifiers(slot, getItemBySlot(slot), false);
        equipment.put(slot, stack);
        applyModifiers(slot, stack, true);
    }
    private void applyModifiers(EquipmentSlot slot, ItemStack stack, boolean add) {
        ItemAttributeModifiers modifiers = stack.get(DataComponents.ATTRIBUTE_MODIFIERS);
        if (modifiers == null) return;
        for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
            AttributeInstance instance = getAttribute(entry.attribute());
            if (!entry.slot().test(slot) || instance == null) continue;
            if (add) instance.addOrUpdateTransientModifier(entry.modifier());
            else instance.removeModifier(entry.modifier().id());
        }
    }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    public ItemStack getProjectile(ItemStack weapon) { return ItemStack.EMPTY; }
    public boolean hasInfiniteMaterials() { return false; }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        useItemRemaining = useItem.getUseDuration(this);
    }
    public void releaseUsingItem() {
        if (!useItem.isEmpty()) useItem.releaseUsing(level(), this, useItemRemaining);
        useItem = ItemStack.EMPTY;
    }

    @Override
    public void tick() {
        super.tick();
        if (!useItem.isEmpty()) useItemRemaining--;
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            if (!instance.tick()) removeEffect(instance.getEffect());
        }
    }
}
