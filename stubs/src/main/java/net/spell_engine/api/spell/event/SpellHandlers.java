// Stand-in for Spell Engine's custom deliveries and impacts, by id.
package net.spell_engine.api.spell.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.SpellExecution;
import net.spell_power.api.SpellPower;

public class SpellHandlers {
    public static final Map<ResourceLocation, CustomDelivery> customDelivery = new HashMap<>();
    public static final Map<ResourceLocation, CustomImpact> customImpact = new HashMap<>();

    public static void registerCustomDelivery(ResourceLocation id, CustomDelivery handler) { customDelivery.put(id, handler); }
    public static void registerCustomImpact(ResourceLocation id, CustomImpact handler) { customImpact.put(id, handler); }

    public interface CustomDelivery {
        boolean onSpellDelivery(Level world, Holder<Spell> spell, LivingEntity caster, List<SpellExecution.DeliveryTarget> targets, SpellExecution.ImpactContext context, Vec3 position);
    }

    public interface CustomImpact {
        ImpactResult onSpellImpact(Holder<Spell> spell, SpellPower.Result power, LivingEntity caster, Entity target, SpellExecution.ImpactContext context);
    }

    public record ImpactResult(boolean success, boolean critical) { }
}
