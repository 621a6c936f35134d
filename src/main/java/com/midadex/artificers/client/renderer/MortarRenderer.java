/*
 * Gives mortar entities their texture and overrides nothing else of EntityRenderer.
 */
package com.midadex.artificers.client.renderer;

import com.midadex.artificers.Artificers;
import com.midadex.artificers.entity.MortarEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class MortarRenderer extends EntityRenderer<MortarEntity> {
    /**
     * Built once and shared, so every mortar gets the same texture from the mod's namespace,
     * whatever its state.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(Artificers.ID, "textures/entity/mortar.png");

    public MortarRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(MortarEntity entity) {
        return TEXTURE;
    }
}
