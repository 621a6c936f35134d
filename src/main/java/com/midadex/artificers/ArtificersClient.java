/*
 * Client-side setup. It binds renderers to the mod's entity types and armor pieces, and on every
 * server join it refills AlchemyPouch's reagent lists from item tags in the runes namespace. init
 * reads Armors.entries, so armor renderers only cover sets created in Armors.
 */
package com.midadex.artificers;

import com.midadex.artificers.armors.ArtilleristArmor;
import com.midadex.artificers.armors.PeasantArmor;
import com.midadex.artificers.client.renderer.ArtilleristArmorRenderer;
import com.midadex.artificers.client.renderer.MortarRenderer;
import com.midadex.artificers.client.renderer.PeasantArmorRenderer;
import com.midadex.artificers.client.renderer.TrapRenderer;
import com.midadex.artificers.items.AlchemyPouch;

import mod.azure.azurelib.common.render.armor.AzArmorRendererRegistry;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.spell_engine.rpg_series.item.Armor;

public class ArtificersClient {

    public static void init(){


        // Trap and mortar have dedicated renderers; bomb and mine are drawn as their thrown item.
        EntityRendererRegistry.register(Entities.TRAP, TrapRenderer::new);
        EntityRendererRegistry.register(Entities.BOMB, ThrownItemRenderer::new);
        EntityRendererRegistry.register(Entities.MINE, ThrownItemRenderer::new);
        EntityRendererRegistry.register(Entities.MORTAR, MortarRenderer::new);
        // Each piece of each set is checked against both armor classes, and a piece matching
        // neither gets no AzureLib renderer. The supplier builds the renderer lazily and captures
        // the piece it belongs to.
        for (Armor.Entry entry : Armors.entries) {
            for (Object piece : entry.armorSet().pieces()) {
                if(piece instanceof PeasantArmor peasant){
                    AzArmorRendererRegistry.register(peasant,()->new PeasantArmorRenderer(peasant));
                }
                if(piece instanceof ArtilleristArmor artillerist){
                    AzArmorRendererRegistry.register(artillerist,()->new ArtilleristArmorRenderer(artillerist));
                }
            }
        }

        // Runs on each join rather than in init because item tag membership comes from the
        // server's data. Each list is rebuilt by scanning the whole item registry for items whose
        // default stack carries the tag. If a runes tag is absent, its list comes out empty.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            AlchemyPouch.arcane_small = BuiltInRegistries.ITEM.stream().filter(item -> item.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes","rune_crafting/reagent/arcane_small")))).toList();
            // The large lists are filled from the _medium reagent tags, and the same pairing holds
            // for fire, frost and healing below.
            AlchemyPouch.arcane_large = BuiltInRegistries.ITEM.stream().filter(item -> item.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes","rune_crafting/reagent/arcane_medium")))).toList();
            AlchemyPouch.fire_small = BuiltInRegistries.ITEM.stream().filter(item -> item.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes","rune_crafting/reagent/fire_small")))).toList();
            AlchemyPouch.fire_large = BuiltInRegistries.ITEM.stream().filter(item -> item.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes","rune_crafting/reagent/fire_medium")))).toList();
            AlchemyPouch.frost_small = BuiltInRegistries.ITEM.stream().filter(item -> item.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes","rune_crafting/reagent/frost_small")))).toList();
            AlchemyPouch.frost_large = BuiltInRegistries.ITEM.stream().filter(item -> item.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes","rune_crafting/reagent/frost_medium")))).toList();
            AlchemyPouch.healing_small = BuiltInRegistries.ITEM.stream().filter(item -> item.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes","rune_crafting/reagent/healing_small")))).toList();
            AlchemyPouch.healing_large = BuiltInRegistries.ITEM.stream().filter(item -> item.getDefaultInstance().is(TagKey.create(BuiltInRegistries.ITEM.key(), ResourceLocation.fromNamespaceAndPath("runes","rune_crafting/reagent/healing_medium")))).toList();
        });
    }




}
