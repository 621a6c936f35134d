/*
 * Serves as the NeoForge entry point. It runs the shared init as soon as the mod is built, then
 * adds mod-bus listeners. These register the mod's content during the matching registry passes,
 * give the mortar entity its base attributes, and add the mod's attributes to players.
 * Registration itself lives in the shared Artificers class; this class only ties each step to the
 * right event.
 */
package com.midadex.artificers.neoforge;

import com.midadex.artificers.Artificers;
import com.midadex.artificers.ArtificersAttributes;
import com.midadex.artificers.Entities;
import com.midadex.artificers.entity.MortarEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod("artificers")
public final class NeoForgeMod {
    public NeoForgeMod(IEventBus modBus) {
        Artificers.init();
        modBus.addListener(RegisterEvent.class,NeoForgeMod::register);
        modBus.addListener(NeoForgeMod::registerEntityAttributes);
        modBus.addListener(NeoForgeMod::addPlayerAttributes);
    }
    /**
     * RegisterEvent fires once for each registry. Each callback ignores its helper argument and
     * just calls the shared routine while that registry's pass is running.
     */
    public static void register(RegisterEvent event){
        event.register(Registries.ENTITY_TYPE,reg->{Artificers.registerEntities();});
        event.register(Registries.ITEM,reg->{Artificers.registerItems();});
        event.register(Registries.MOB_EFFECT,reg->{Artificers.registerEffects();});
        event.register(Registries.ATTRIBUTE,reg->{Artificers.registerAttributes();});
        // Spell registration is tied to the sound-event registry pass rather than to a registry of
        // its own.
        event.register(Registries.SOUND_EVENT,reg->{Artificers.registerSpells();});
    }
    private static void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // The mortar starts from the standard mob attribute set, with knockback resistance added
        // at 10.
        event.put(Entities.MORTAR, MortarEntity.createMobAttributes().add(Attributes.KNOCKBACK_RESISTANCE,10).build());
    }
    private static void addPlayerAttributes(EntityAttributeModificationEvent event) {
        // Players carry the mod's four attributes, so item and effect modifiers on them apply.
        event.add(EntityType.PLAYER, ArtificersAttributes.MAGSIZE);
        event.add(EntityType.PLAYER, ArtificersAttributes.DOUBLEDONK);
        event.add(EntityType.PLAYER, ArtificersAttributes.DETOSPEED);
        event.add(EntityType.PLAYER, ArtificersAttributes.TRAPVISIBILITY);
    }

}
