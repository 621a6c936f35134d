/*
 * Runs the client setup and checks what it registered, then joins a server player and checks the
 * alchemy pouch's lists.
 */
package com.midadex.artificers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.artificers.client.renderer.ArtilleristArmorRenderer;
import com.midadex.artificers.client.renderer.MortarRenderer;
import com.midadex.artificers.client.renderer.PeasantArmorRenderer;
import com.midadex.artificers.client.renderer.TrapRenderer;
import com.midadex.artificers.items.AlchemyPouch;

import java.util.List;

import mod.azure.azurelib.common.render.armor.AzArmorRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

/**
 * The renderer check traces one armour piece from its material name to a texture file that must
 * exist among the resources.
 */
class ClientTest {
    @Test
    void clientSetupRegistersRenderersAndJoiningFillsTheAlchemyLists() {
        // Loading the client side runs the setup that fills both renderer registries read below.
        Launcher.load(Dist.CLIENT);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        // Expects exactly these four entity keys, in this order.
        assertEquals(List.of(Entities.TRAP, Entities.BOMB, Entities.MINE, Entities.MORTAR), List.copyOf(EntityRendererRegistry.PROVIDERS.keySet()));
        assertInstanceOf(TrapRenderer.class, EntityRendererRegistry.PROVIDERS.get(Entities.TRAP).create(context));
        assertInstanceOf(MortarRenderer.class, EntityRendererRegistry.PROVIDERS.get(Entities.MORTAR).create(context));
        // Expects twelve armour renderers in all.
        assertEquals(12, AzArmorRendererRegistry.RENDERERS.size());
        assertInstanceOf(PeasantArmorRenderer.class, AzArmorRendererRegistry.RENDERERS.get(Armors.peasant.pieces().get(0)).get());
        // Piece 3 of the netherite artillerist set must get the artillerist renderer.
        ArtilleristArmorRenderer renderer = (ArtilleristArmorRenderer) AzArmorRendererRegistry.RENDERERS.get(Armors.artilleristNetherite.pieces().get(3)).get();
        ResourceLocation texture = renderer.texture();
        // The material's asset name becomes the path through PeasantArmorRenderer.texture, as
        // textures/armor/ plus the name plus .png.
        assertEquals("textures/armor/artillerist_netherite.png", texture.getPath());
        // Only the path is checked against the resources, under the artificers assets folder.
        assertTrue(ClientTest.class.getClassLoader().getResource("assets/artificers/" + texture.getPath()) != null);

        // Joining a server player fills the pouch's reagent lists; two of them are checked.
        Launcher.join(new ServerPlayer(new ServerLevel()));
        assertEquals(List.of(Items.BLAZE_POWDER), AlchemyPouch.fire_small);
        assertEquals(List.of(Items.GLISTERING_MELON_SLICE), AlchemyPouch.healing_large);
    }
}
