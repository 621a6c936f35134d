/*
 * Gives trap entities their texture and overrides nothing else of EntityRenderer.
 */
package com.midadex.artificers.client.renderer;

import com.midadex.artificers.Artificers;
import com.midadex.artificers.entity.Trap;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class TrapRenderer extends EntityRenderer<Trap> {
    /**
     * Built once and shared, so every trap gets the same texture from the mod's namespace,
     * whatever its state.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(Artificers.ID, "textures/entity/trap.png");

    public TrapRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(Trap entity) {
        return TEXTURE;
    }
}
